// Bukkit 1.12.2 API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

/**
 * The copy shares this stack's meta object in this stub, unlike Bukkit, whose clone gives the copy
 * its own copy of the meta.
 */
public class ItemStack {
    private final Material type;
    private final short durability;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
        this.meta = type == Material.POTION ? new PotionMeta() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public ItemMeta getItemMeta() { return meta.clone(); }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta.clone();
        return true;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && durability == stack.durability && meta.toString().equals(stack.meta.toString());
    }

    public ItemStack clone() {
        ItemStack stack = new ItemStack(type, amount, durability);
        stack.meta = meta;
        return stack;
    }

    public String toString() {
        return amount + "x " + type + (durability != 0 ? ":" + durability : "") + (meta.toString().equals("{}") ? "" : " " + meta);
    }
}
