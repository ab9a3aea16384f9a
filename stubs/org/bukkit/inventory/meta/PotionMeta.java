// Bukkit 1.12.2 API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionEffect;

/**
 * Bukkit's PotionMeta is an interface.
 */
public class PotionMeta extends ItemMeta {
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        String key = "effect " + effect.getType().getName();
        if (fields.containsKey(key) && !overwrite) return false;
        fields.put(key, effect);
        return true;
    }
}
