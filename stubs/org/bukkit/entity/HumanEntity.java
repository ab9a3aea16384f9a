// Bukkit 1.12.2 API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class HumanEntity extends CommandSender {
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    private InventoryView view;
    private ItemStack cursor;

    public HumanEntity(String name, boolean op, Location location) {
        super(name, op);
        this.location = location;
    }

    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemOnCursor() { return cursor; }
    public void setItemOnCursor(ItemStack item) { cursor = item; }
    /** Null while no view is open. */
    public InventoryView getOpenInventory() { return view; }

    /**
     * Unlike Bukkit, this fires no open event and no close event for a replaced view.
     */
    public InventoryView openInventory(Inventory inventory) { return view = new InventoryView(inventory, this); }

    public void closeInventory() {
        if (view != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        view = null;
    }
}
