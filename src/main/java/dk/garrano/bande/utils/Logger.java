/*
 * Writes plugin messages to the server logger, one log line per string, each prefixed with a
 * plugin tag; debug output is dropped unless the DEBUG config flag is on.
 */
package dk.garrano.bande.utils;

import dk.garrano.bande.configuration.Config;

import org.bukkit.Bukkit;

public class Logger {

    public static void info(String... msgs) {
        for(String msg : msgs)
            Bukkit.getLogger().info("[Bande] "+msg);
    }

    public static void warning(String... msgs) {
        // Delegates so that both spellings log identically.
        warn(msgs);
    }
    public static void warn(String... msgs) {
        for(String msg : msgs)
            Bukkit.getLogger().warning("[Bande] "+msg);
    }

    public static void severe(String... msgs) {
        for(String msg : msgs)
            Bukkit.getLogger().severe("[Bande] "+msg);
    }

    public static void debug(String... msgs) {
        if(!Config.DEBUG.getBoolean())
            return;

        for(String msg : msgs)
            Bukkit.getLogger().info("[DEBUG][Bande] "+msg);
    }

}
