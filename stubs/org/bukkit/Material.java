// Bukkit 1.12.2 API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only eight of Bukkit's materials exist here.
     */
    AIR(0), STONE(1), WORKBENCH(58), APPLE(260), DIAMOND(264), STICK(280), POTION(373), SKULL_ITEM(397);

    private final int id;

    Material(int id) { this.id = id; }

    public static Material getMaterial(int id) {
        for (Material material : values()) if (material.id == id) return material;
        return null;
    }
}
