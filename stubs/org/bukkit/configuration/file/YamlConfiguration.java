// Bukkit 1.12.2 API stand-in.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            if (file.exists()) configuration.load(file);
        } catch (Exception ex) {
            // Printed here; Bukkit logs it as severe.
            System.out.println("Cannot load " + file + ": " + ex);
        }
        return configuration;
    }
}
