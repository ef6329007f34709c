/*
 * Holds the kicking player, the kicked member and their band for a CallableEvent. The kicked
 * member is a BandePlayer while the kicker is a Player.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.player.BandePlayer;

import org.bukkit.entity.Player;

public class BandeKickEvent extends CallableEvent {

    protected final Player kicker;
    /**
     * A BandePlayer rather than a Player, so readers of getKickedPlayer get the band-side record,
     * not a Player object.
     */
    protected final BandePlayer kickedPlayer;
    protected final Bande bande;

    public BandeKickEvent(Player kicker, BandePlayer kickedPlayer, Bande bande) {
        this.kicker = kicker;
        this.kickedPlayer = kickedPlayer;
        this.bande = bande;
    }

    public Player getKicker() {
        return this.kicker;
    }

    public BandePlayer getKickedPlayer() {
        return this.kickedPlayer;
    }

    public Bande getBande() {
        return this.bande;
    }
}
