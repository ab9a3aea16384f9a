// Stand-in for Mojang's authlib, as a 1.12.2 server has it.
package com.mojang.authlib.properties;

public class PropertyMap extends java.util.LinkedHashMap<String, Property> {
}
