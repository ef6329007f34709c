package dk.garrano.bande.enums;

public enum DeleteType {

    /**
     * Delete type indicating the admin has deleted the bande.
     */
    ADMIN,

    /**
     * Delete type indicating the deletion was caused by the owner.
     */
    OWNER
}
