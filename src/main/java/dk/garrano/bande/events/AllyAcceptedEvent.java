/*
 * Holds an inviting band, an accepting band and a player for a cancellable event; all three fields
 * are final and set once by the constructor.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class AllyAcceptedEvent extends CancellableEvent {

    protected final Bande invitor;
    protected final Bande accepter;
    protected final Player player;

    public AllyAcceptedEvent(Bande invitor, Bande accepter, Player player) {
        this.invitor = invitor;
        this.accepter = accepter;
        this.player = player;
    }

    /**
     * Returns the invitor passed first to the constructor; the accepter comes from getAskedBande.
     */
    public Bande getBandeWhoAsked() {
        return this.invitor;
    }

    public Bande getAskedBande() {
        return this.accepter;
    }

    public Player getPlayer() {
        return this.player;
    }
}
