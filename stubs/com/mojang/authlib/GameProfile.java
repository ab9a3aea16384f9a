// Stand-in for Mojang's authlib, as a 1.12.2 server has it.
package com.mojang.authlib;

import java.util.UUID;
import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
    }

    public PropertyMap getProperties() { return properties; }
}
