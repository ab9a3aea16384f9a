/*
 * Runs an Advanced Workbench: placing the named workbench logs its block, right-clicking a logged
 * block opens a fresh 54-slot view that is later known only by its InventoryName title, and
 * breaking a logged block unlogs it and drops the named item. Clicks in the view outside the 4x4
 * grid are cancelled. A task one tick after each click shows the first matching recipe's result in
 * slot 25. Taking that result gives it to the player and subtracts each ingredient from its cell,
 * and closing the view gives back what the grid holds.
 */
package TelroVio;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The Advanced Workbench: a 54-slot view with the 4x4 grid in rows and columns 1-4, the result in 25.
 */
public class TableHandler implements Listener {

    private static final int RESULT_SLOT = 25;

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        // isSimilar ignores amount but compares the display name, so a plain workbench is not
        // logged.
        if (e.getItemInHand().isSimilar(getTable())) Main.getInstance().getConfiguration().logWorkbench(e.getBlockPlaced());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && Main.getInstance().getConfiguration().isWorkbench(e.getClickedBlock())) {
            e.setCancelled(true);
            e.getPlayer().openInventory(Bukkit.createInventory(null, 54, Main.getInstance().getConfiguration().getMessage("InventoryName")));
        }
    }

    /**
     * A click moves items only after its event, so the result is shown a tick later.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Inventory inventory = e.getInventory();
        if (!isTable(inventory)) return;
        int slot = e.getRawSlot();
        // Slots of this view outside grid rows and columns 1-4 are cancelled, e.g. 25 (row 2,
        // column 7), so the result is not picked up by hand.
        if (slot < inventory.getSize() && !(slot / 9 >= 1 && slot / 9 <= 4 && slot % 9 >= 1 && slot % 9 <= 4)) e.setCancelled(true);

        // Matched against the grid before the click moves anything, and only when a result is
        // shown.
        CraftingRecipe recipe = slot == RESULT_SLOT && inventory.getItem(RESULT_SLOT) != null ? getRecipe(inventory) : null;
        if (recipe != null) {
            give(e.getWhoClicked(), recipe.getResult().clone());
            for (int i = 0; i < 16; i++) {
                ItemStack ingredient = getIngredient(recipe, i);
                if (ingredient == null) continue;
                ItemStack itemStack = inventory.getItem(getSlot(i));
                // getRecipe made sure this cell holds enough: 2 apples less 1 leave 1, and 1 less
                // 1 empties the cell.
                itemStack.setAmount(itemStack.getAmount() - ingredient.getAmount());
                inventory.setItem(getSlot(i), itemStack.getAmount() > 0 ? itemStack : null);
            }
        }
        // Runs after the click has moved items, also after a take, so the result shows again if
        // enough remains.
        Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
            CraftingRecipe match = getRecipe(inventory);
            inventory.setItem(RESULT_SLOT, match == null ? null : match.getResult().clone());
        });
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (!isTable(e.getInventory())) return;
        for (int i = 0; i < 16; i++) {
            if (e.getInventory().getItem(getSlot(i)) != null) give(e.getPlayer(), e.getInventory().getItem(getSlot(i)));
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (Main.getInstance().getConfiguration().unlogWorkbench(e.getBlock())) {
            // Only a logged block drops the named item in place of its normal drop.
            e.setDropItems(false);
            e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), getTable());
        }
    }

    private ItemStack getTable() {
        return ItemStackUtils.getItem(Material.WORKBENCH, 1, 0, Main.getInstance().getConfiguration().getMessage("ItemName"));
    }

    private boolean isTable(Inventory inventory) {
        return inventory.getTitle().equals(Main.getInstance().getConfiguration().getMessage("InventoryName"));
    }

    /** Grid cell i is row i / 4, column i % 4. */
    private int getSlot(int i) {
        // Cell 0 gives 10, cell 5 gives 9*2+1+1 = 20, and cell 15 gives 40.
        return 9 * (i / 4 + 1) + i % 4 + 1;
    }

    private ItemStack getIngredient(CraftingRecipe recipe, int i) {
        // The shape needs four rows of at least four characters each, or this throws.
        return recipe.getIngredient(recipe.getShape()[i / 4].charAt(i % 4));
    }

    /**
     * The first recipe whose cells all hold nothing where it has no ingredient, else at least the
     * ingredient's amount of a similar item.
     */
    private CraftingRecipe getRecipe(Inventory inventory) {
        for (CraftingRecipe recipe : Main.getInstance().getRecipeHandler().getRecipes()) {
            boolean matches = true;
            for (int i = 0; i < 16 && matches; i++) {
                ItemStack ingredient = getIngredient(recipe, i);
                ItemStack itemStack = inventory.getItem(getSlot(i));
                // An empty cell fails a non-null ingredient because isSimilar(null) is false;
                // getAmount runs only after that check passes.
                matches = ingredient == null ? itemStack == null : ingredient.isSimilar(itemStack) && itemStack.getAmount() >= ingredient.getAmount();
            }
            if (matches) return recipe;
        }
        return null;
    }

    private void give(HumanEntity player, ItemStack itemStack) {
        // addItem returns what did not fit, and that is dropped at the player's feet.
        for (ItemStack lostItem : player.getInventory().addItem(itemStack).values()) {
            player.getWorld().dropItem(player.getLocation(), lostItem);
        }
    }

}
