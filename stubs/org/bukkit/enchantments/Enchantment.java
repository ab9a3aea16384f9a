// Bukkit 1.12.2 API stand-in.
package org.bukkit.enchantments;

import java.util.Arrays;

public class Enchantment {
    private final String name;

    private Enchantment(String name) { this.name = name; }
    public String getName() { return name; }

    public static Enchantment getByName(String name) {
        // Five names only, with a new object on each call.
        return Arrays.asList("DAMAGE_ALL", "KNOCKBACK", "FIRE_ASPECT", "DIG_SPEED", "DURABILITY").contains(name) ? new Enchantment(name) : null;
    }
}
