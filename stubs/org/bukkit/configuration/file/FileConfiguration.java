// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }

    /**
     * The whole path is one key, so dotted paths find nothing, unlike Bukkit.
     */
    public String getString(String path) { return Objects.toString(values.get(path), null); }

    public int getInt(String path) { return (int) getDouble(path); }

    public double getDouble(String path) {
        return values.get(path) instanceof Number number ? number.doubleValue() : 0;
    }
}
