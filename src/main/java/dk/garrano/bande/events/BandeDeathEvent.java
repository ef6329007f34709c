/*
 * Holds an attacking player, a victim and a band for each of them. It extends CallableEvent rather
 * than CancellableEvent, and nothing in it sets a cancel flag.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class BandeDeathEvent extends CallableEvent {

    protected final Player attacker;
    protected final Player victim;
    /**
     * The attacker and victim bands are stored separately, so code that needs both must read both
     * getters; either may be any value the caller passed, since the constructor checks nothing.
     */
    protected final Bande attackerBande;
    protected final Bande victimBande;

    public BandeDeathEvent(Player attacker, Player victim, Bande attackerBande, Bande victimBande) {
        this.attacker = attacker;
        this.victim = victim;
        this.attackerBande = attackerBande;
        this.victimBande = victimBande;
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

    public Bande getVictimBande() {
        return this.victimBande;
    }
}
