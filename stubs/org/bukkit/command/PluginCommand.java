// Bukkit 1.12.2 API stand-in.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) { super(name); }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        boolean success = executor.onCommand(sender, this, commandLabel, args);
        // Sends /name here; Bukkit sends the command's usage text.
        if (!success) sender.sendMessage("/" + getName());
        return success;
    }
}
