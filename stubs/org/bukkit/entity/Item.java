// Bukkit 1.12.2 API stand-in.
package org.bukkit.entity;

public class Item {
}
