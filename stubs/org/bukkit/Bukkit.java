// Bukkit 1.12.2 API stand-in.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static List<Player> players;
    public static PluginManager pluginManager;
    public static BukkitScheduler scheduler;

    public static PluginManager getPluginManager() { return pluginManager; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    /**
     * The owner is ignored here; Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }

    public static Player getPlayerExact(String name) {
        for (Player player : players) if (player.getName().equalsIgnoreCase(name)) return player;
        return null;
    }
}
