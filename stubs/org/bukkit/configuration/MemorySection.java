// Stand-in for Bukkit's MemorySection (stubs/: not part of the plugin).
package org.bukkit.configuration;

import java.util.*;

public class MemorySection implements ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (!deep || !(e.getValue() instanceof MemorySection)) continue;
            for (String key : ((MemorySection) e.getValue()).getKeys(true)) keys.add(e.getKey() + "." + key);
        }
        return keys;
    }

    public boolean isSet(String path) { return get(path) != null; }
    public Object get(String path) { return get(path, null); }

    public Object get(String path, Object def) {
        int dot = path.indexOf('.');
        Object value = map.get(dot < 0 ? path : path.substring(0, dot));
        if (dot < 0) return value == null ? def : value;
        return value instanceof MemorySection ? ((MemorySection) value).get(path.substring(dot + 1), def) : def;
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            Object section = map.get(path.substring(0, dot));
            if (!(section instanceof MemorySection)) {
                if (value == null) return;
                map.put(path.substring(0, dot), section = new MemorySection());
            }
            ((MemorySection) section).set(path.substring(dot + 1), value);
            return;
        }
        if (value instanceof MemorySection) value = ((MemorySection) value).map;
        if (value instanceof Map) {
            MemorySection section = new MemorySection();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) section.set(String.valueOf(e.getKey()), e.getValue());
            value = section;
        }
        if (value == null) map.remove(path);
        else map.put(path, value);
    }

    public String getString(String path) { return getString(path, null); }
    public String getString(String path, String def) { return isSet(path) ? get(path).toString() : def; }
    public int getInt(String path) { return getInt(path, 0); }
    public int getInt(String path, int def) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : def; }
    public long getLong(String path) { return getLong(path, 0); }
    public long getLong(String path, long def) { return get(path) instanceof Number ? ((Number) get(path)).longValue() : def; }
    public boolean getBoolean(String path) { return getBoolean(path, false); }
    public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean ? (Boolean) get(path) : def; }
    public boolean isList(String path) { return get(path) instanceof List; }

    /**
     * Any non-null element is kept as its toString() in this stub, including nested lists or maps,
     * while Bukkit keeps only strings and primitive wrappers.
     */
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        for (Object o : list(path)) if (o != null) result.add(o.toString());
        return result;
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> result = new ArrayList<>();
        // Strings are trimmed and limited to nine digits in this stub, so "1234567890" is dropped;
        // Bukkit parses any untrimmed int string and also converts characters.
        for (Object o : list(path)) {
            if (o instanceof Number) result.add(((Number) o).intValue());
            else if (o instanceof String && ((String) o).trim().matches("[-+]?\\d{1,9}")) result.add(Integer.valueOf(((String) o).trim()));
        }
        return result;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection ? (ConfigurationSection) get(path) : null;
    }

    private List<?> list(String path) { return isList(path) ? (List<?>) get(path) : Collections.emptyList(); }
}
