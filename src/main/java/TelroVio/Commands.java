/*
 * Handles the /telrovio command for senders who hold telrovio.admin. With no arguments it prints
 * usage. "reload" rebuilds the configuration and recipes through Main. "give <player> <amount>"
 * puts workbench items named by the configured ItemName into an online player's inventory and
 * drops any overflow at the player's feet. Other argument counts and unknown subcommands do
 * nothing and still return true.
 */
package TelroVio;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commands implements CommandExecutor {


    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both conditions share one check, so a sender without the permission gets no message at
        // all and the method still returns true.
        if (cmd.getName().equalsIgnoreCase("telrovio") && sender.hasPermission("telrovio.admin")) {
            if (args.length == 0) {
                sender.sendMessage("\u00a77/telroVio give <player> <amount> \u00a78| \u00a79Give Table's");
                sender.sendMessage("\u00a77/telroVio reload \u00a78| \u00a79Reload the configuration");
            }
            if (args.length == 1) {
                if(args[0].equalsIgnoreCase("reload")){
                    sender.sendMessage("\u00a7aReloading the configuration..");
                    Main.getInstance().reload();
                    sender.sendMessage("\u00a7aReloading complete.");
                }
            }
            // Only exactly three arguments reach the give branch, so "give Steve" with two
            // arguments falls through silently.
            if (args.length == 3) {
                if (args[0].equalsIgnoreCase("give")) {
                    String playerName = args[1];
                    String amountValue = args[2];
                    int amount;

                    try {
                        amount = Integer.parseInt(amountValue);
                    } catch (Exception ex) {
                        sender.sendMessage("\u00a7e" + amountValue+" \u00a77is not a valid number");
                        // Returning false makes Bukkit show the command's usage text, on top of
                        // the error message sent above.
                        return false;
                    }

                    // The lookup is by exact name with no prefix matching, and only online players
                    // are found.
                    Player player = Bukkit.getPlayerExact(playerName);
                    if (player == null) {
                        sender.sendMessage("\u00a7e" + playerName+" \u00a77is not online!");
                        return false;
                    }

                    // addItem returns the stacks that did not fit, keyed by argument index; an
                    // empty map means everything was stored.
                    Map<Integer, ItemStack> lostItems = player.getInventory().addItem(ItemStackUtils.getItem(Material.WORKBENCH,amount,0,Main.getInstance().getConfiguration().getMessage("ItemName")));

                    // With a full inventory, for example, the whole stack lands on the ground at
                    // the player's location instead of being lost.
                    if(!lostItems.isEmpty()) for(ItemStack itemStack : lostItems.values()) {
                        player.getWorld().dropItem(player.getLocation(),itemStack);
                    }

                    // The confirmation echoes the raw amount text, so an argument of "007" is
                    // shown as "007x" although 7 items were given.
                    sender.sendMessage("\u00a7e" + playerName+" \u00a77received \u00a76" + amountValue + "x \u00a77( "+Main.getInstance().getConfiguration().getMessage("ItemName")+" \u00a77)");

                }
            }
        }
        return true;
    }


}
