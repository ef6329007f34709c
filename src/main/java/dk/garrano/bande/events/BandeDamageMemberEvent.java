/*
 * Holds an attacker, a victim and a single band for a cancellable event, with the starting cancel
 * state chosen by the caller.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class BandeDamageMemberEvent extends CancellableEvent {

    protected final Player attacker;
    protected final Player victim;
    /**
     * One band serves for both players here, unlike BandeDamageAllyEvent, which keeps a separate
     * band for each side.
     */
    protected final Bande bande;

    public BandeDamageMemberEvent(Player attacker, Player victim, Bande bande, boolean isCancelled) {
        this.attacker = attacker;
        this.victim = victim;
        this.bande = bande;
        // Passing true starts the event cancelled through the inherited setter.
        this.setCancelled(isCancelled);
    }

    public Player getAttacker() {
        return this.attacker;
    }

    public Player getVictim() {
        return this.victim;
    }

    public Bande getBande() {
        return this.bande;
    }
}
