// Bukkit 1.12.2 API stand-in.
package org.bukkit.event;

/**
 * In Bukkit, Cancellable is an interface.
 */
public abstract class Cancellable extends Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
