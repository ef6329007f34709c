// Stand-in for the maker's core library: StringUtils (stubs/: not part of the plugin).
package dk.garrano.core.utils;

import java.util.List;

public final class StringUtils {
    private StringUtils() { }

    public static String formatList(List<String> list, String color) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) text.append(i == list.size() - 1 ? " og " : ", ");
            text.append(color).append(list.get(i));
        }
        return text.toString();
    }
}
