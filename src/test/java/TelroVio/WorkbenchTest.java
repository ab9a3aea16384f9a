/*
 * JUnit tests that enable the plug-in in a StandInServer rooted at a fresh temporary plugins
 * folder and drive it with text lines such as join, give, place, use, click, close, break and
 * plug-in commands. The run helper starts the server on its first call and captures System.out, so
 * most assertions compare printed output, along with inventories, loaded recipes and the written
 * config.yml. placeBoth, openTable and lay build each scene step by step.
 */
package TelroVio;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

public class WorkbenchTest {

    /**
     * The default recipe's result, written the way ItemStack.toString prints it.
     */
    private static final String APPLES = "4x APPLE {lore=[§aA delicious apple], name=§6Super Amazing Apple}";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * JUnit makes a new instance for each test, so each test enables the plug-in once.
     */
    private boolean enabled;

    private File file(String name) {
        return new File(plugins.getRoot(), "TelroVio/" + name);
    }

    private void write(String name, String text) throws IOException {
        file(name).getParentFile().mkdirs();
        Files.write(file(name).toPath(), text.getBytes("UTF-8"));
    }

    private String config() throws IOException {
        return new String(Files.readAllBytes(file("config.yml").toPath()), "UTF-8");
    }

    /** Enables the plug-in at the first call, then returns what the console lines print. */
    private String run(String... lines) throws Exception {
        PrintStream stdout = System.out;
        // UTF-8 keeps the § colour sign intact in the captured text.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            if (!enabled) StandInServer.start(plugins.getRoot());
            enabled = true;
            out.reset();
            for (String line : lines) StandInServer.run(line);
            return out.toString("UTF-8");
        } finally {
            System.setOut(stdout);
        }
    }

    private java.util.List<CraftingRecipe> recipes() {
        return Main.getInstance().getRecipeHandler().getRecipes();
    }

    private PlayerInventory steve() {
        return Bukkit.getPlayerExact("Steve").getInventory();
    }

    /** The Advanced Workbench at 1 64 1, a plain one at 2 64 2. */
    private void placeBoth() throws Exception {
        run("join Steve op", "telrovio give Steve 1", "give Steve workbench", "place Steve 0 1 64 1", "place Steve 1 2 64 2");
    }

    private Inventory openTable() throws Exception {
        placeBoth();
        run("use Steve 1 64 1");
        return Bukkit.getPlayerExact("Steve").getOpenInventory().getTopInventory();
    }

    /** Apples in the grid's middle 2x2, where the default recipe wants them, then a click in the grid. */
    private void lay(Inventory view, int amount) throws Exception {
        // These are grid cells 5, 6, 9 and 10: getSlot(5) = 9*2+1+1 = 20 and getSlot(10) = 9*3+1+1
        // = 30. Slot 12 is a grid cell too, so the click passes and the next tick shows the
        // result.
        for (int slot : new int[] {20, 21, 29, 30}) view.setItem(slot, new ItemStack(Material.APPLE, amount, (short) 0));
        run("click Steve 12");
    }

    @Test
    public void enableWritesDefaultsAndLoadsOneRecipePerFile() throws Exception {
        run();
        // Both messages are written on enable, indented under one section.
        assertTrue(config().contains("InventoryName: Workbench 4x4\n  ItemName: '&6Advanced Workbench'"));
        assertEquals(1, recipes().size());
        CraftingRecipe recipe = recipes().get(0);
        assertEquals("1x APPLE", recipe.getIngredient('X').toString());
        assertEquals(APPLES, recipe.getResult().toString());
    }

    @Test
    public void helpGoesOnlyToSendersWithTheAdminPermission() throws Exception {
        // Alex is not op, so only Steve's call prints the help lines.
        assertEquals("Steve: §7/telroVio give <player> <amount> §8| §9Give Table's\nSteve: §7/telroVio reload §8| §9Reload the configuration\n",
                run("join Steve op", "join Alex", "as Alex telrovio", "as Steve telrovio"));
    }

    @Test
    public void reloadReadsConfigAndRecipeFilesAgain() throws Exception {
        run();
        write("config.yml", "Messages:\n  ItemName: '&cTable'\n");
        // The copy has a result amount of 5 and the default file is deleted, so only a reread can
        // give one recipe of amount 5.
        write("recipes/copy.yml", new String(Files.readAllBytes(file("recipes/defaultRecipe.yml").toPath()), "UTF-8").replace("Amount: 4", "Amount: 5"));
        file("recipes/defaultRecipe.yml").delete();
        assertEquals("CONSOLE: §aReloading the configuration..\nCONSOLE: §aReloading complete.\n", run("telrovio reload"));
        // ItemName now comes first: the file's value is kept and the missing default is added
        // after it.
        assertTrue(config().contains("ItemName: '&cTable'\n  InventoryName: Workbench 4x4"));
        assertEquals("§cTable", Main.getInstance().getConfiguration().getMessage("ItemName"));
        assertEquals(1, recipes().size());
        assertEquals(5, recipes().get(0).getResult().getAmount());
    }

    @Test
    public void giveHandsOutNamedTablesAndDropsWhatDoesNotFit() throws Exception {
        // 2240 stone is 35 stacks of 64, so of 100 tables 64 land in slot 35 and 36 drop.
        String output = run("join Steve", "give Steve stone 2240", "telrovio give Steve 100", "telrovio give Steve x", "telrovio give Bob 1");
        assertEquals("64x WORKBENCH {name=§6Advanced Workbench}", steve().getItem(35).toString());
        assertTrue(output.contains("Dropped 36x WORKBENCH {name=§6Advanced Workbench}"));
        // Each bad argument prints its message, then /telrovio because the command returned false.
        assertTrue(output.endsWith("CONSOLE: §ex §7is not a valid number\nCONSOLE: /telrovio\nCONSOLE: §eBob §7is not online!\nCONSOLE: /telrovio\n"));
    }

    @Test
    public void everyRecipeKeyTakesEffect() throws Exception {
        write("recipes/head.yml", "Shape: [PPPP, PPPP, PPPP, PPPP]\nIngredient:\n  P: {TypeId: POTION, Amount: 2, Data: 5,"
                + " PotionEnabled: true, Potions: ['SPEED:100:1:true:false', 'SPEED:40:0:false:true']}\n"
                + "Result: {TypeId: 397, Amount: 1, Data: 3, Unbreakable: true, DisplayNameEnabled: true, DisplayName: '&bHead',"
                + " LoreEnabled: true, Lore: ['&1a', b], EnchantmentsEnabled: true, Enchantments: ['DAMAGE_ALL:9'],"
                + " SkullEnabled: true, SkullTexture: abc, ItemFlagsEnabled: true, ItemFlags: [HIDE_ENCHANTS]}\n");
        run();
        CraftingRecipe recipe = recipes().get(0);
        // Only the 40-tick entry from the second Potions string shows.
        assertEquals("2x POTION:5 {effect SPEED=40 ticks, amplifier 0, particles}", recipe.getIngredient('P').toString());
        // TypeId 397 gives SKULL_ITEM, and the texture lands in the profile.
        assertEquals("1x SKULL_ITEM:3 {enchant DAMAGE_ALL=9, flag HIDE_ENCHANTS=true, lore=[§1a, b], name=§bHead,"
                + " unbreakable=true} profile {textures=abc}", recipe.getResult().toString());
    }

    @Test
    public void placingTheAdvancedWorkbenchLogsItsBlock() throws Exception {
        placeBoth();
        // Only the Advanced Workbench's block is logged, as world:x:y:z.
        assertTrue(config().endsWith("WorkbenchLocations:\n- world:1:64:1\n"));
    }

    @Test
    public void rightClickingALoggedBlockOpensTheGridView() throws Exception {
        assertEquals("Workbench 4x4", openTable().getTitle());
        // Slot 0 is outside the grid and is cancelled; slot 54 lies past the 54-slot view, so it
        // is not.
        assertEquals("InventoryClickEvent was cancelled\n", run("click Steve 0", "click Steve 54"));
        // Closing an empty grid and using the plain workbench both print nothing.
        assertEquals("", run("close Steve", "use Steve 2 64 2"));
    }

    @Test
    public void takingTheResultUsesTheIngredientsAndShowsItAgain() throws Exception {
        Inventory view = openTable();
        lay(view, 2);
        // With two apples a cell, the take leaves 1 in each, which is still enough, so the result
        // shows again.
        run("click Steve 25");
        assertEquals(APPLES, steve().getItem(0).toString());
        assertEquals("1x APPLE", view.getItem(30).toString());
        assertEquals(APPLES, view.getItem(25).toString());
        // Now the cells empty, the stack grows to 8 and slot 25 is cleared.
        run("click Steve 25");
        assertEquals(8, steve().getItem(0).getAmount());
        assertNull(view.getItem(25));
    }

    @Test
    public void closingGivesTheGridBack() throws Exception {
        lay(openTable(), 1);
        run("close Steve");
        // The four single apples come back as one stack in slot 0.
        assertEquals("4x APPLE", steve().getItem(0).toString());
        assertNull(steve().getItem(1));
    }

    @Test
    public void breakingALoggedBlockUnlogsItAndDropsTheAdvancedWorkbench() throws Exception {
        placeBoth();
        // Only the logged block drops the named item.
        assertEquals("Dropped 1x WORKBENCH {name=§6Advanced Workbench} at world 1.0 64.0 1.0\nDropped 1x WORKBENCH at world 2.0 64.0 2.0\n",
                run("break Steve 1 64 1", "break Steve 2 64 2"));
        assertTrue(config().endsWith("WorkbenchLocations: []\n"));
    }

    @Test
    public void everyCellMustMatchTheShape() throws Exception {
        Inventory view = openTable();
        // Slot 10 is grid cell 0, which the default shape leaves empty.
        view.setItem(10, new ItemStack(Material.STICK, 1, (short) 0));
        lay(view, 1);
        assertNull("an item where the shape has none", view.getItem(25));
        view.setItem(10, null);
        // A renamed apple is not similar to a plain one.
        view.setItem(20, ItemStackUtils.getItem(Material.APPLE, 1, 0, "Pear"));
        run("click Steve 12");
        assertNull("a dissimilar item", view.getItem(25));
        // The recipe now wants 2 per cell, so one apple each falls short.
        recipes().get(0).getIngredient('X').setAmount(2);
        lay(view, 1);
        assertNull("too few items", view.getItem(25));
    }
}
