/*
 * Adds an entry to the shared events list when the addon is disabled and when the plugin's enabled
 * and reloaded events arrive. It hears those events only after onEnable registers it as a listener
 * under the plugin.
 */
package dk.garrano.bande;

import dk.garrano.bande.addon.BandeAddon;
import dk.garrano.bande.events.BandePluginEnabledEvent;
import dk.garrano.bande.events.BandeReloadedEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// The main class of the addon jar that the tests put in addons/
public class TestAddon extends BandeAddon implements Listener {

    /**
     * The list is static, so entries from earlier server starts in the same JVM stay until a test
     * clears them.
     */
    static final List<String> events = new ArrayList<>();

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, BandePlugin.getInstance());
    }

    @Override
    public void onDisable() {
        events.add("disabled");
    }

    @EventHandler
    public void onEnabled(BandePluginEnabledEvent event) {
        events.add("enabled");
    }

    @EventHandler
    public void onReloaded(BandeReloadedEvent event) {
        events.add("reloaded");
    }
}
