// Bukkit 1.12.2 API stand-in: the profile sits in a private field, as a 1.12.2 server keeps it.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    public String toString() { return super.toString() + (profile == null ? "" : " profile " + profile.getProperties()); }
}
