// Bukkit 1.12.2 API stand-in: an item's meta, shown with every field that is set.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
    protected TreeMap<String, Object> fields = new TreeMap<>();

    public void setDisplayName(String name) { fields.put("name", name); }
    public void setLore(List<String> lore) { fields.put("lore", new ArrayList<>(lore)); }
    public void addItemFlags(ItemFlag... itemFlags) { for (ItemFlag flag : itemFlags) fields.put("flag " + flag, true); }
    /**
     * The ignoreLevelRestriction flag is ignored and any level is stored, unlike Bukkit, which
     * rejects out-of-range levels unless that flag is true.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { return fields.put("enchant " + ench.getName(), level) == null; }

    public void setUnbreakable(boolean unbreakable) {
        if (unbreakable) fields.put("unbreakable", true);
        else fields.remove("unbreakable");
    }

    public ItemMeta clone() {
        try {
            ItemMeta meta = (ItemMeta) super.clone();
            meta.fields = new TreeMap<>(fields);
            return meta;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    public String toString() { return fields.toString(); }
}
