// Stand-in for Bukkit's YamlConfiguration, backed by SnakeYAML (stubs/: not part of the plugin).
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    public YamlConfiguration() { }

    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String dump = new Yaml(options).dump(toMap(this));
        return dump.equals("{}\n") ? "" : dump;
    }

    public void loadFromString(String contents) {
        Object root = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        // A non-map top level or bad YAML throws an unchecked YAMLException in this stub, where
        // Bukkit throws the checked InvalidConfigurationException.
        if (root != null && !(root instanceof Map)) throw new YAMLException("Top level is not a map");
        for (String key : getKeys(false)) set(key, null);
        if (root != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) root).entrySet()) set(String.valueOf(e.getKey()), e.getValue());
        }
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (NoSuchFileException ignored) {
            // a missing file gives an empty configuration
        } catch (IOException | RuntimeException e) {
            fail(file, e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        StringWriter text = new StringWriter();
        char[] buffer = new char[4096];
        try {
            for (int n; (n = reader.read(buffer)) > 0; ) text.write(buffer, 0, n);
            config.loadFromString(text.toString());
        } catch (IOException | RuntimeException e) {
            fail(reader, e);
        }
        return config;
    }

    private static void fail(Object source, Exception e) {
        Bukkit.getLogger().severe("Cannot load " + source + ": " + String.valueOf(e.getMessage()).replaceAll("\\s+", " ").trim());
    }

    private static Map<String, Object> toMap(ConfigurationSection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            map.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
        }
        return map;
    }
}
