/*
 * Holds the acting player, a band, and the invited person's UUID and name for a cancellable event.
 * The invited person is kept as two plain values rather than a Player.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import java.util.UUID;

import org.bukkit.entity.Player;

public class BandeInvitationRemoveEvent extends CancellableEvent {

    protected final Player player;
    protected final Bande bande;
    /**
     * Together with invitedName, this identifies the invited person; the constructor does not
     * check that the two refer to the same player.
     */
    protected final UUID invitedUUID;
    protected final String invitedName;

    public BandeInvitationRemoveEvent(Player player, Bande bande, UUID invitedUUID, String invitedName) {
        this.player = player;
        this.bande = bande;
        this.invitedUUID = invitedUUID;
        this.invitedName = invitedName;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Bande getBande() {
        return this.bande;
    }

    /**
     * Returns the UUID passed third to the constructor.
     */
    public UUID getInvitedUniqueId() {
        return this.invitedUUID;
    }

    public String getInvitedName() {
        return this.invitedName;
    }
}
