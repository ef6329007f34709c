/*
 * askForName puts a player in a waiting set. That player's next chat message is cancelled and, on
 * the main thread, becomes the name of a new bande created with the player, unless the name is
 * taken.
 */
package dk.garrano.bande.listeners;

import dk.garrano.bande.BandePlugin;
import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.configuration.Messages;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

// Takes the next chat line of a player who chose to create a bande as its name
public class BandeCreateListener implements Listener {

    /**
     * A concurrent set, since chat events arrive on async threads while askForName may be called
     * from another thread.
     */
    private static final Set<UUID> naming = ConcurrentHashMap.newKeySet();

    public static void askForName(Player player) {
        naming.add(player.getUniqueId());
        Messages.send(player, "create_bande.ask_name");
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // remove is true only for a waiting player, so each askForName takes exactly one chat
        // line.
        if (!naming.remove(player.getUniqueId()))
            return;
        event.setCancelled(true);
        String name = event.getMessage().trim();
        // Bande lookup and creation run in a task on the main thread, not on the async chat
        // thread.
        Bukkit.getScheduler().runTask(BandePlugin.getInstance(), () -> {
            if (BandePlugin.getBandeManager().getBande(name) != null) {
                Messages.send(player, "create_bande.name_taken", name);
                return;
            }
            // The new id is one above the current highest id.
            Bande bande = new Bande(BandePlugin.getInstance(), BandePlugin.getBandeManager().getHighestBandeId() + 1, player, name);
            BandePlugin.getBandeManager().addBande(bande);
            BandePlugin.getAPI().getPlayer(player).setBande(bande);
            Messages.send(player, "create_bande.created", name);
        });
    }
}
