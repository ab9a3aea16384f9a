// Bukkit 1.12.2 API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Cancellable {
    private final Block placedBlock;
    private final ItemStack itemInHand;

    /**
     * Bukkit's also carries the player and replaced block.
     */
    public BlockPlaceEvent(Block placedBlock, ItemStack itemInHand) {
        this.placedBlock = placedBlock;
        this.itemInHand = itemInHand;
    }

    public Block getBlockPlaced() { return placedBlock; }
    public ItemStack getItemInHand() { return itemInHand; }
}
