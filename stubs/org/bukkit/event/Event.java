// Bukkit 1.12.2 API stand-in.
package org.bukkit.event;

public abstract class Event {
}
