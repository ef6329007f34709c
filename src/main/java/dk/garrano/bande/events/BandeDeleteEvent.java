/*
 * Holds a band's name, numeric id, member UUIDs and the delete type as plain values rather than a
 * Bande object, for a CallableEvent.
 */
package dk.garrano.bande.events;

import dk.garrano.bande.enums.DeleteType;

import java.util.List;
import java.util.UUID;

public class BandeDeleteEvent extends CallableEvent {

    protected final String name;
    protected final int id;
    /**
     * Stored as the same list reference the constructor received, not a copy.
     */
    protected final List<UUID> members;
    protected final DeleteType deleteType;

    public BandeDeleteEvent(String name, int id, List<UUID> members, DeleteType deleteType) {
        this.name = name;
        this.id = id;
        this.members = members;
        this.deleteType = deleteType;
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Returns that same list, so changes made through this reference or the caller's are seen by
     * both.
     */
    public List<UUID> getMembers() {
        return this.members;
    }

    public DeleteType getDeleteType() {
        return this.deleteType;
    }
}
