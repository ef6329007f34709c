/*
 * Cancellable event carrying a player, a chat message and a chat type.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.enums.ChatType;

import org.bukkit.entity.Player;

public class BandeChatEvent extends CancellableEvent {

    protected final Player player;
    protected final String message;
    protected final ChatType type;

    public BandeChatEvent(Player player, String message, ChatType type) {
        // Marked asynchronous, so Bukkit accepts it only when it is called off the main server
        // thread.
        super(true);
        this.player = player;
        this.message = message;
        this.type = type;
    }

    public Player getPlayer() {
        return this.player;
    }

    public String getMessage() {
        return this.message;
    }

    public ChatType getType() {
        return this.type;
    }
}
