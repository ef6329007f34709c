// Stand-in for the maker's core library: FileUtils (stubs/: not part of the plugin).
package dk.garrano.core.utils;

import java.util.Locale;

public final class FileUtils {
    private FileUtils() { }

    public static boolean isYamlFile(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        return name.endsWith(".yml") || name.endsWith(".yaml");
    }
}
