// Bukkit 1.12.2 API stand-in.
package org.bukkit.inventory;

public interface InventoryHolder {
}
