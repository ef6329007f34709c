/*
 * Holds a band, a player's UUID and a LeaveType for a CallableEvent, all final and set by the
 * constructor.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.bande.Bande;
import dk.garrano.bande.enums.LeaveType;

import java.util.UUID;

public class BandeLeaveEvent extends CallableEvent {

    protected final Bande bande;
    protected final UUID playerUniqueId;
    protected final LeaveType type;

    /**
     * The UUID comes first and the band second, the reverse of the field order.
     */
    public BandeLeaveEvent(UUID playerUniqueId, Bande bande, LeaveType type) {
        this.bande = bande;
        this.playerUniqueId = playerUniqueId;
        this.type = type;
    }

    public LeaveType getType() {
        return this.type;
    }

    public Bande getBande() {
        return this.bande;
    }

    /**
     * Despite its name, this returns the UUID, not a Player object.
     */
    public UUID getPlayer() {
        return this.playerUniqueId;
    }
}
