package dk.garrano.bande.enums;

public enum Role {

    /**
     * Rank 1: the owner of the {@link dk.garrano.bande.bande.Bande bande}.
     */
    LEADER,

    /**
     * Rank 2.
     */
    ADMIN,

    /**
     * Rank 3.
     */
    OFFICER,

    /**
     * Rank 4: the rank a new member joins with.
     */
    MEMBER
}
