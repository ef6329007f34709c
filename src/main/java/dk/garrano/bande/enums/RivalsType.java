package dk.garrano.bande.enums;

public enum RivalsType {
    /**
     * UUID initialising a rival request.
     */
    AGAINST,
    /**
     * UUID accepting a rival request.
     */
    OWN
}
