/*
 * Holds the bande a player belongs to, or null; removeBande has the same effect as setBande(null).
 */
package dk.garrano.bande.player;

import dk.garrano.bande.bande.Bande;

public class BandePlayer {

    private Bande bande;

    public BandePlayer(Bande bande) {
        this.bande = bande;
    }

    public Bande getBande() {
        return bande;
    }

    public void setBande(Bande bande) {
        this.bande = bande;
    }

    public void removeBande() {
        this.bande = null;
    }
}
