package dk.garrano.bande.enums;

public enum LeaveType {

    /**
     * {@link java.util.UUID} left the {@link dk.garrano.bande.bande.Bande bande}.
     */
    LEFT,

    /**
     * {@link java.util.UUID} was kicked from the {@link dk.garrano.bande.bande.Bande bande}
     */
    KICKED,

    /**
     * The {@link dk.garrano.bande.bande.Bande bande} was disbanded.
     */
    DISBAND
}
