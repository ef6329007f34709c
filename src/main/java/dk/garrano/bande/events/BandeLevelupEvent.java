/*
 * Holds a player, a band and a level for a cancellable event. The level is the only field that can
 * change after construction.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class BandeLevelupEvent extends CancellableEvent {

    protected final Player player;
    protected final Bande bande;
    /**
     * Not final: setLevel replaces it, and later getLevel calls return the new value.
     */
    protected int level;

    public BandeLevelupEvent(Player player, Bande bande, int level) {
        this.player = player;
        this.bande = bande;
        this.level = level;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Bande getBande() {
        return this.bande;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Accepts any int; no range check is made against the current level.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
