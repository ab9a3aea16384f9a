// Bukkit 1.12.2 API stand-in.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * Lacks Bukkit's priority and ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
}
