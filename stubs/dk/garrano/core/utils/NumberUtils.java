// Stand-in for the maker's core library: NumberUtils (stubs/: not part of the plugin).
package dk.garrano.core.utils;

public final class NumberUtils {
    private NumberUtils() { }

    public static int sum(int[] numbers) {
        int sum = 0;
        for (int n : numbers) sum += n;
        return sum;
    }
}
