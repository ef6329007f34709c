// Stand-in for Bukkit's PluginDescriptionFile: reads plugin.yml (stubs/: not part of the plugin).
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final Map<?, ?> yaml;

    public PluginDescriptionFile(InputStream stream) {
        Object root = new Yaml(new SafeConstructor(new LoaderOptions()))
                .load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        // Missing name, version or main, or no top-level map, loads here with null values, where
        // Bukkit throws InvalidDescriptionException.
        yaml = root instanceof Map ? (Map<?, ?>) root : Collections.emptyMap();
    }

    public String getName() { return string(yaml.get("name")); }
    public String getVersion() { return string(yaml.get("version")); }
    public String getMain() { return string(yaml.get("main")); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map(yaml.get("commands")).entrySet()) {
            commands.put(String.valueOf(e.getKey()), (Map<String, Object>) map(e.getValue()));
        }
        return commands;
    }

    public String getPermissionDefault(String node) {
        String def = string(map(map(yaml.get("permissions")).get(node)).get("default"));
        return def == null ? null : def.toLowerCase(Locale.ROOT);
    }

    private static Map<?, ?> map(Object o) { return o instanceof Map ? (Map<?, ?>) o : new LinkedHashMap<>(); }
    private static String string(Object o) { return o == null ? null : o.toString(); }
}
