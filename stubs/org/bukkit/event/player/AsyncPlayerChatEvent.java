// Stand-in for Bukkit's AsyncPlayerChatEvent (stubs/: not part of the plugin).
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class AsyncPlayerChatEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    /**
     * Final in this stub, so listeners cannot change the message, unlike Bukkit's setMessage.
     */
    private final String message;
    private final Set<Player> recipients;
    private boolean cancelled;

    public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
        super(async);
        player = who;
        this.message = message;
        recipients = players;
    }

    public Player getPlayer() { return player; }
    public String getMessage() { return message; }
    public Set<Player> getRecipients() { return recipients; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
    public HandlerList getHandlers() { return handlers; }
    public static HandlerList getHandlerList() { return handlers; }
}
