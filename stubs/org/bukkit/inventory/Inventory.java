// Bukkit 1.12.2 API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return contents.length; }
    public String getTitle() { return title; }
    public ItemStack getItem(int index) { return contents[index]; }
    public void setItem(int index, ItemStack item) { contents[index] = item; }

    /** Fills similar stacks first; returns what did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack rest = items[i].clone();
            for (int pass = 0; pass < 2; pass++) {
                for (int slot = 0; slot < contents.length && rest.getAmount() > 0; slot++) {
                    if (pass == 0 ? !rest.isSimilar(contents[slot]) : contents[slot] != null) continue;
                    if (contents[slot] == null) contents[slot] = rest.clone();
                    else contents[slot].setAmount(contents[slot].getAmount() + rest.getAmount());
                    // Caps every stack at 64 here; Bukkit uses each item's own max stack size.
                    rest.setAmount(Math.max(0, contents[slot].getAmount() - 64));
                    contents[slot].setAmount(Math.min(64, contents[slot].getAmount()));
                }
            }
            if (rest.getAmount() > 0) leftover.put(i, rest);
        }
        return leftover;
    }
}
