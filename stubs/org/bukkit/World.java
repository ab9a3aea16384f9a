// Bukkit 1.12.2 API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) { this.name = name; }
    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + ":" + y + ":" + z, key -> new Block(this, x, y, z));
    }

    /**
     * Only prints here; Bukkit spawns an item entity.
     */
    public Item dropItem(Location location, ItemStack item) {
        System.out.println("Dropped " + item + " at " + location);
        return new Item();
    }
}
