/*
 * Holds a price, a band, a player and an item string for a cancellable event; all fields are final
 * and set once.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class BandeShopEvent extends CancellableEvent {

    /**
     * Stored as given, so zero or negative values pass through unchanged.
     */
    protected final int price;
    protected final Bande bande;
    protected final Player player;
    /**
     * The item is a plain String, and its meaning depends on whatever created the event.
     */
    protected final String item;

    public BandeShopEvent(int price, Bande bande, Player player, String item) {
        this.price = price;
        this.bande = bande;
        this.player = player;
        this.item = item;
    }

    public int getPrice() {
        return this.price;
    }

    public Bande getBande() {
        return this.bande;
    }

    public Player getPlayer() {
        return this.player;
    }

    public String getItem() {
        return this.item;
    }
}
