// Stand-in for the Bukkit 1.12.2 server: loads plugin.yml and its main class as a server would, then takes console lines.
package standin;

import java.io.File;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private static JavaPlugin plugin;
    private static World world;

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "plugins"));
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) run(in.nextLine());
    }

    public static void start(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        Bukkit.players = new ArrayList<>();
        Bukkit.pluginManager = new PluginManager();
        Bukkit.scheduler = new BukkitScheduler();
        world = new World("world");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), ((Map<String, ?>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public static void run(String line) {
        String[] words = line.trim().split(" +");
        Player player = words.length > 1 ? Bukkit.getPlayerExact(words[1]) : null;
        try {
            switch (words[0]) {
                case "join":
                    // No PlayerJoinEvent is fired here, unlike a server, which calls one for each
                    // joining player.
                    Bukkit.players.add(new Player(words[1], line.endsWith(" op"), new Location(world, 0, 64, 0)));
                    break;
                case "as":
                    plugin.getCommand(words[2]).execute(player, words[2], Arrays.copyOfRange(words, 3, words.length));
                    break;
                case "give":
                    ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1, (short) 0);
                    for (ItemStack rest : player.getInventory().addItem(item).values()) world.dropItem(player.getLocation(), rest);
                    break;
                case "inv":
                    show(player.getName(), player.getInventory());
                    Inventory view = player.getOpenInventory() == null ? null : player.getOpenInventory().getTopInventory();
                    if (view != null) show("view " + view.getTitle(), view);
                    System.out.println("cursor: " + player.getItemOnCursor());
                    break;
                case "place":
                    item = player.getInventory().getItem(Integer.parseInt(words[2]));
                    Block block = block(words);
                    if (call(new BlockPlaceEvent(block, item)).isCancelled()) break;
                    block.setType(item.getType());
                    item.setAmount(item.getAmount() - 1);
                    if (item.getAmount() == 0) player.getInventory().setItem(Integer.parseInt(words[2]), null);
                    break;
                case "use":
                    call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words)));
                    break;
                case "click":
                case "rclick":
                    click(player, Integer.parseInt(words[2]), words[0].equals("rclick"));
                    break;
                case "close":
                    player.closeInventory();
                    break;
                case "break":
                    block = block(words);
                    BlockBreakEvent event = call(new BlockBreakEvent(block));
                    if (event.isCancelled()) break;
                    // One item of the block's own type drops, unlike a server, where for example
                    // breaking stone yields cobblestone.
                    if (event.isDropItems() && block.getType() != Material.AIR) world.dropItem(block.getLocation(), new ItemStack(block.getType(), 1, (short) 0));
                    block.setType(Material.AIR);
                    break;
                default:
                    plugin.getCommand(words[0]).execute(new CommandSender("CONSOLE", true), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
            // Queued tasks run once after each console line, not on a server's clock of twenty
            // ticks per second.
            Bukkit.getScheduler().tick();
        } catch (Exception ex) {
            System.out.println("Cannot run '" + line + "': " + ex);
        }
    }

    private static Block block(String[] words) {
        int n = words.length;
        return world.getBlockAt(Integer.parseInt(words[n - 3]), Integer.parseInt(words[n - 2]), Integer.parseInt(words[n - 1]));
    }

    private static <E extends Cancellable> E call(E event) {
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) System.out.println(event.getClass().getSimpleName() + " was cancelled");
        return event;
    }

    private static void show(String name, Inventory inventory) {
        System.out.println(name + ":");
        for (int slot = 0; slot < inventory.getSize(); slot++) if (inventory.getItem(slot) != null) System.out.println("  " + slot + ": " + inventory.getItem(slot));
    }

    /** Left: swap, or merge if similar; right: put one item. */
    private static void click(Player player, int rawSlot, boolean right) {
        InventoryView view = player.getOpenInventory();
        if (call(new InventoryClickEvent(view, rawSlot)).isCancelled()) return;
        int size = view.getTopInventory().getSize();
        Inventory inventory = rawSlot < size ? view.getTopInventory() : view.getBottomInventory();
        int slot = rawSlot < size ? rawSlot : rawSlot - size;
        ItemStack cursor = player.getItemOnCursor(), item = inventory.getItem(slot);
        if (cursor != null && (item == null || item.isSimilar(cursor))) {
            if (item == null) {
                inventory.setItem(slot, item = cursor.clone());
                item.setAmount(0);
            }
            // Every stack is capped at 64 here, unlike a server, which uses each item's own
            // maximum, such as 1 for potions.
            int moved = Math.min(right ? 1 : cursor.getAmount(), 64 - item.getAmount());
            item.setAmount(item.getAmount() + moved);
            cursor.setAmount(cursor.getAmount() - moved);
            player.setItemOnCursor(cursor.getAmount() > 0 ? cursor : null);
        } else if (!right) {
            inventory.setItem(slot, cursor);
            player.setItemOnCursor(item);
        }
    }
}
