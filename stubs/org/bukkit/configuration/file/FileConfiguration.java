// Bukkit 1.12.2 API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfiguration() { super(new LinkedHashMap<>()); }
    public FileConfigurationOptions options() { return options; }

    public void save(File file) throws IOException {
        if (options.copyDefaults()) defaults.forEach((path, value) -> {
            if (new ConfigurationSection(values).get(path) == null) set(path, value);
        });
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(dumperOptions).dump(values, writer);
        }
    }

    public void load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Object loaded = new Yaml().load(reader);
            // A top level that is not a map loads as empty here; Bukkit throws instead.
            values = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
        }
    }
}
