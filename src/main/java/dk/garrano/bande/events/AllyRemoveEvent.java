/*
 * Holds a band, its ally and a player for a cancellable event; all three are final and are fixed
 * when the object is built.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class AllyRemoveEvent extends CancellableEvent {

    protected final Bande bande;
    protected final Bande ally;
    protected final Player player;

    /**
     * The order is bande then ally, the reverse of AllyInvitedEvent's constructor, so callers must
     * not copy argument order between the two.
     */
    public AllyRemoveEvent(Bande bande, Bande ally, Player player) {
        this.bande = bande;
        this.ally = ally;
        this.player = player;
    }

    public Bande getBande() {
        return this.bande;
    }

    public Bande getAlly() {
        return this.ally;
    }

    public Player getPlayer() {
        return this.player;
    }
}
