// Stand-in for the maker's core library: ColorUtils (stubs/: not part of the plugin).
package dk.garrano.core.utils;

import java.util.ArrayList;
import java.util.List;

public final class ColorUtils {
    private ColorUtils() { }

    public static String getColored(String text) {
        return text == null ? null : text.replaceAll("(?i)&([0-9a-fk-or])", "\u00a7$1");
    }

    public static String[] getColored(String[] lines) {
        String[] colored = new String[lines.length];
        for (int i = 0; i < lines.length; i++) colored[i] = getColored(lines[i]);
        return colored;
    }

    public static List<String> getColored(List<String> lines) {
        List<String> colored = new ArrayList<>();
        for (String line : lines) colored.add(getColored(line));
        return colored;
    }
}
