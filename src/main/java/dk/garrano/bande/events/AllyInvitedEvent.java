/*
 * Holds two bands, ally and bande, plus a player for a cancellable event; the fields are final and
 * set only by the constructor.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class AllyInvitedEvent extends CancellableEvent {

    protected final Bande ally;
    protected final Bande bande;
    protected final Player player;

    /**
     * The ally argument comes first, so swapping the two Bande arguments swaps what getAlly and
     * getBande return.
     */
    public AllyInvitedEvent(Bande ally, Bande bande, Player player) {
        this.ally = ally;
        this.bande = bande;
        this.player = player;
    }

    public Bande getAlly() {
        return this.ally;
    }

    public Bande getBande() {
        return this.bande;
    }

    public Player getPlayer() {
        return this.player;
    }
}
