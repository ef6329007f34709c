/*
 * Looks up the plugin's latest published version on Spigot in the background. If its major or
 * minor number differs from the running version, it logs a colored notice and passes the notice on
 * to permitted players when they join. The constructor starts the lookup. getVersion reads the
 * first token from the update API on an asynchronous task and hands it to the callback, which sets
 * message and then registers the join listener.
 */
package dk.garrano.bande.update;

import dk.garrano.core.utils.ColorUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker implements Listener {
    private final JavaPlugin plugin;
    private final int resourceId;
    /**
     * Stays null until a differing version is found, and onJoin reads null as nothing to report.
     */
    private String[] message = null;
    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
        // This callback runs on the asynchronous task's thread. Each dot-separated part must parse
        // as an integer, and both versions need at least two parts.
        getVersion(version -> {
            List<Integer> currentVersion = new ArrayList<>();
            for(String v : plugin.getDescription().getVersion().split("\\.")) {
                currentVersion.add(Integer.parseInt(v));
            }
            List<Integer> spigotVersion = new ArrayList<>();
            for(String v : version.split("\\.")) {
                spigotVersion.add(Integer.parseInt(v));
            }
            // Only the first two parts are compared: 1.4.2 against 1.5.0 gives a notice, while
            // 1.4.2 against 1.4.9 does not.
            if(!Objects.equals(currentVersion.get(0), spigotVersion.get(0)) || !Objects.equals(currentVersion.get(1), spigotVersion.get(1))){
                message = ColorUtils.getColored(new String[]{
                        "&aAn update for &fBande &8(&2"+version+"&8) &ais available at:",
                        "&dhttps://www.spigotmc.org/resources/" + resourceId
                });
                Bukkit.getPluginManager().registerEvents(this, plugin);
                Bukkit.getConsoleSender().sendMessage(message);
            }
        });
    }

    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            try (InputStream inputStream = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                // An empty response never calls the callback, so no notice appears.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                this.plugin.getLogger().info("Unable to check for updates: " + exception.getMessage());
            }
        });
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Players need the bande.update permission or operator status.
        if (message == null || !(event.getPlayer().hasPermission("bande.update") || event.getPlayer().isOp())) {
            return;
        }

        event.getPlayer().sendMessage(message);
    }
}
