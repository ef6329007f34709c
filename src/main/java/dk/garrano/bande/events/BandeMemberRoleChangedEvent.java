/*
 * Holds a band, the editing player, the edited member and the role before and after the change for
 * a CallableEvent. All fields are final, so both roles stay as given at construction.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.enums.Role;
import dk.garrano.bande.player.BandePlayer;

import org.bukkit.entity.Player;

public class BandeMemberRoleChangedEvent extends CallableEvent {

    protected final Bande bande;
    protected final Player editor;
    /**
     * The edited member is a BandePlayer, while the editor is a Player.
     */
    protected final BandePlayer edited;
    protected final Role oldRole;
    protected final Role newRole;

    public BandeMemberRoleChangedEvent(Bande bande, Player editor, BandePlayer edited, Role oldRole, Role newRole) {
        this.bande = bande;
        this.editor = editor;
        this.edited = edited;
        this.oldRole = oldRole;
        this.newRole = newRole;
    }

    public Bande getBande() {
        return this.bande;
    }

    /**
     * Returns the editor, the player passed second, not the member whose role changed; that member
     * comes from getEditedBandePlayer.
     */
    public Player getPlayer() {
        return this.editor;
    }

    public BandePlayer getEditedBandePlayer() {
        return this.edited;
    }

    public Role getOldRole() {
        return this.oldRole;
    }

    /**
     * Paired with getOldRole, this gives both sides of the change; nothing checks that the two
     * roles differ.
     */
    public Role getNewRole() {
        return this.newRole;
    }
}
