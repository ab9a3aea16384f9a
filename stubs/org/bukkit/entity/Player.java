// Bukkit 1.12.2 API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Bukkit's Player is an interface, not a class.
 */
public class Player extends HumanEntity {
    public Player(String name, boolean op, Location location) { super(name, op, location); }
}
