// Stand-in for Bukkit's Bukkit facade (stubs/: not part of the plugin).
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import standin.Console;
import standin.StandinInventory;

public final class Bukkit {
    private Bukkit() { }

    public static Player getPlayer(UUID id) {
        for (Player p : getOnlinePlayers()) if (p.getUniqueId().equals(id)) return p;
        return null;
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return Console.current().getKnownPlayers().toArray(new OfflinePlayer[0]);
    }

    public static Collection<? extends Player> getOnlinePlayers() { return Console.current().getOnlinePlayers(); }
    public static BukkitScheduler getScheduler() { return Console.current().getScheduler(); }
    public static PluginManager getPluginManager() { return Console.current().getPluginManager(); }
    public static ConsoleCommandSender getConsoleSender() { return Console.current().getConsoleSender(); }

    /**
     * With no current Console this falls back to a logger named Minecraft, whereas Bukkit's facade
     * asks the server for its logger.
     */
    public static Logger getLogger() {
        Console console = Console.current();
        return console == null ? Logger.getLogger("Minecraft") : console.getLogger();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandinInventory(owner, size, title);
    }
}
