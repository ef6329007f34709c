// Stand-in for Bukkit's ConfigurationSection (stubs/: not part of the plugin).
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * Only part of Bukkit's ConfigurationSection; the real one also has getDouble, contains and
 * getValues.
 */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);
    boolean isSet(String path);
    Object get(String path);
    Object get(String path, Object def);
    void set(String path, Object value);
    String getString(String path);
    String getString(String path, String def);
    int getInt(String path);
    int getInt(String path, int def);
    long getLong(String path);
    long getLong(String path, long def);
    boolean getBoolean(String path);
    boolean getBoolean(String path, boolean def);
    boolean isList(String path);
    List<String> getStringList(String path);
    List<Integer> getIntegerList(String path);
    ConfigurationSection getConfigurationSection(String path);
}
