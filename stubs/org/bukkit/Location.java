// Bukkit 1.12.2 API stand-in.
package org.bukkit;

public class Location {
    private final World world;
    private final String text;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.text = world.getName() + " " + x + " " + y + " " + z;
    }

    public World getWorld() { return world; }
    /**
     * Bukkit's toString prints a Location{world=...} form instead.
     */
    public String toString() { return text; }
}
