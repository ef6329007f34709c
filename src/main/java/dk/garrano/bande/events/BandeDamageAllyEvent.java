/*
 * Holds an attacking player, a victim, the attacker's band and the ally band for a cancellable
 * event. Unlike most events here, its cancel state is supplied by whoever builds it.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class BandeDamageAllyEvent extends CancellableEvent {

    protected final Player attacker;
    protected final Player victim;
    protected final Bande attackerBande;
    protected final Bande allyBande;

    /**
     * The isCancelled flag is the caller's initial decision for the hit.
     */
    public BandeDamageAllyEvent(Player attacker, Player victim, Bande attackerBande, Bande allyBande, boolean isCancelled) {
        this.attacker = attacker;
        this.victim = victim;
        this.attackerBande = attackerBande;
        this.allyBande = allyBande;
        // Presets the inherited cancel flag from the argument, so passing true makes the event
        // start out cancelled before anything else reads it.
        this.setCancelled(isCancelled);
    }

    public Player getAttacker() {
        return this.attacker;
    }

    public Player getVictim() {
        return this.victim;
    }

    public Bande getAttackerBande() {
        return this.attackerBande;
    }

    public Bande getAllyBande() {
        return this.allyBande;
    }
}
