// Stand-in for the Bukkit API: top-level keys of a configuration file, read and written by a subclass's format.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();

    public abstract String saveToString();

    public abstract void loadFromString(String contents) throws InvalidConfigurationException;

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), saveToString());
    }

    public void load(File file) throws IOException, InvalidConfigurationException {
        loadFromString(Files.readString(file.toPath()));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    /** @return the value as text, or null when the key is missing */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    /** @return the list's entries as text, or an empty list when the key holds no list */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (values.get(path) instanceof List<?> entries) {
            for (Object entry : entries) {
                list.add(String.valueOf(entry));
            }
        }
        return list;
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number number ? number.intValue() : 0;
    }

    public double getDouble(String path) {
        return values.get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return values.get(path) instanceof Boolean flag && flag;
    }
}
