/*
 * Holds a band, the inviting player and the invited player for a cancellable event; the fields are
 * final and set once.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;

import org.bukkit.entity.Player;

public class BandeInviteEvent extends CancellableEvent {

    protected final Bande bande;
    protected final Player inviter;
    protected final Player invited;

    /**
     * Both people are Player objects here, unlike BandeInvitationRemoveEvent, which keeps the
     * invited person as a UUID and a name.
     */
    public BandeInviteEvent(Bande bande, Player inviter, Player invited) {
        this.bande = bande;
        this.inviter = inviter;
        this.invited = invited;
    }

    public Bande getBande() {
        return this.bande;
    }

    public Player getInviter() {
        return this.inviter;
    }

    public Player getInvited() {
        return this.invited;
    }
}
