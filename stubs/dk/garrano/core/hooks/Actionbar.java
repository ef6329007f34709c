// Stand-in for the maker's core library: Actionbar, sent as a chat message here (stubs/: not part of the plugin).
package dk.garrano.core.hooks;

import org.bukkit.entity.Player;

public final class Actionbar {
    private Actionbar() { }

    public static void sendActionBar(Player player, String message) { player.sendMessage(message); }
}
