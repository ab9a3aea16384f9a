// Bukkit 1.12.2 API stand-in.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    protected Map<String, Object> values;
    protected final Map<String, Object> defaults = new LinkedHashMap<>();

    public ConfigurationSection(Map<String, Object> values) { this.values = values; }

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        return value != null ? value : defaults.get(path);
    }

    /**
     * A null value is stored here; Bukkit removes the key instead.
     */
    public void set(String path, Object value) {
        Map<String, Object> section = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) section.get(keys[i]);
        }
        section.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public String getString(String path) { return get(path) != null ? get(path).toString() : null; }
    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) for (Object entry : (List<Object>) get(path)) if (entry != null) list.add(entry.toString());
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map ? new ConfigurationSection((Map<String, Object>) get(path)) : null;
    }

    /** Deep keys are not stood in. */
    public Set<String> getKeys(boolean deep) { return values.keySet(); }
}
