// Bukkit 1.12.2 API stand-in.
package org.bukkit.potion;

import java.util.Arrays;

public class PotionEffectType {
    private final String name;

    private PotionEffectType(String name) { this.name = name; }
    public String getName() { return name; }

    public static PotionEffectType getByName(String name) {
        // Only these five names resolve, unlike Bukkit.
        return Arrays.asList("SPEED", "JUMP", "REGENERATION", "INVISIBILITY", "HEALTH_BOOST").contains(name) ? new PotionEffectType(name) : null;
    }
}
