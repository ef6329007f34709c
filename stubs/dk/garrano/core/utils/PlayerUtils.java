// Stand-in for the maker's core library: PlayerUtils (stubs/: not part of the plugin).
package dk.garrano.core.utils;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public final class PlayerUtils {
    private PlayerUtils() { }

    public static OfflinePlayer matchOfflinePlayer(String name) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        for (OfflinePlayer player : Bukkit.getOfflinePlayers()) {
            if (player.getName() != null && player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }
}
