// Stand-in for the Bukkit API: a configuration in YAML, on SnakeYAML.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        try {
            Map<String, Object> loaded = new Yaml().load(contents);
            // Nested maps stay plain values here, so dotted paths do not reach into them, unlike
            // Bukkit's sections.
            values = loaded == null ? new LinkedHashMap<>() : loaded;
        } catch (YAMLException | ClassCastException e) {
            throw new InvalidConfigurationException(e);
        }
    }
}
