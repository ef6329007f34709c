/*
 * Holds the acting player, the band and a DeleteType for a cancellable event.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.enums.DeleteType;

import org.bukkit.entity.Player;

public class BandePreDeleteEvent extends CancellableEvent {

    protected final Player player;
    /**
     * Kept as a Bande object, whereas BandeDeleteEvent carries only the name, id and member UUIDs.
     */
    protected final Bande bande;
    protected final DeleteType deleteType;

    public BandePreDeleteEvent(Player player, Bande bande, DeleteType deleteType) {
        this.player = player;
        this.bande = bande;
        this.deleteType = deleteType;
    }

    public Bande getBande() {
        return this.bande;
    }

    /**
     * Returns the player passed first to the constructor.
     */
    public Player getPlayer() {
        return this.player;
    }

    public DeleteType getDeleteType() {
        return this.deleteType;
    }
}
