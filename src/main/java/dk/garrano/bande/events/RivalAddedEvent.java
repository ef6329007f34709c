/*
 * Holds a band, its rival and a player for a cancellable event; the fields are final and set once.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class RivalAddedEvent extends CancellableEvent {

    protected final Bande bande;
    protected final Bande rival;
    protected final Player player;

    /**
     * The order is bande then rival, matching getBande and getRival.
     */
    public RivalAddedEvent(Bande bande, Bande rival, Player player) {
        this.bande = bande;
        this.rival = rival;
        this.player = player;
    }

    public Bande getBande() {
        return this.bande;
    }

    public Bande getRival() {
        return this.rival;
    }

    public Player getPlayer() {
        return this.player;
    }
}
