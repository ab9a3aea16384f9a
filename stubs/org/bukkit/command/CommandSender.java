// Bukkit 1.12.2 API stand-in.
package org.bukkit.command;

public class CommandSender {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    /**
     * Ignores the name; ops hold every permission.
     */
    public boolean hasPermission(String name) { return op; }
    public void sendMessage(String message) { System.out.println(this.name + ": " + message); }
}
