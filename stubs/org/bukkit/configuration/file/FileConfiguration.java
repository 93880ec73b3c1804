/*
 * Stand-in for the Minecraft server's Bukkit API: a plug-in's configuration, key to value.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {

    protected final Map<String, Object> values = new LinkedHashMap<>();

    /** The key's value as text, or null when it is missing. */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public void set(String key, Object value) {
        // Bukkit removes a key set null.
        values.put(key, value);
    }

    public abstract void save(File file) throws IOException;
}
