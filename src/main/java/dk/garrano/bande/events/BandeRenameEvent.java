/*
 * Holds a band, the renaming player, and the old and new name strings for a cancellable event; all
 * four fields are final.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class BandeRenameEvent extends CancellableEvent {

    protected final Bande bande;
    protected final Player player;
    /**
     * The constructor does not check that this matches the band's current name, or that it differs
     * from newName.
     */
    protected final String oldName;
    protected final String newName;

    public BandeRenameEvent(Bande bande, Player player, String oldName, String newName) {
        this.bande = bande;
        this.player = player;
        this.oldName = oldName;
        this.newName = newName;
    }

    public Bande getBande() {
        return this.bande;
    }

    public Player getPlayer() {
        return this.player;
    }

    public String getOldName() {
        return this.oldName;
    }

    /**
     * Returns the string exactly as passed; the class does no trimming or validation.
     */
    public String getNewName() {
        return this.newName;
    }
}
