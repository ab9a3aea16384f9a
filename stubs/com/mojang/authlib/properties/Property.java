// Stand-in for Mojang's authlib, as a 1.12.2 server has it.
package com.mojang.authlib.properties;

public class Property {
    private final String value;

    public Property(String name, String value) { this.value = value; }
    public String toString() { return value; }
}
