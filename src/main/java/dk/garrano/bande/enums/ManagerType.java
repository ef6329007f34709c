package dk.garrano.bande.enums;

public enum ManagerType {

    /**
     * Represents the manager responsible for handling {@link dk.garrano.bande.bande.Bande bandes}.
     */
    BANDE,

    /**
     * Represents the manager responsible for managing GUIs and their content and listeners.
     */
    GUI,

    /**
     * Represents the manager responsible for managing {@link dk.garrano.bande.player.BandePlayer bande players}.
     */
    PLAYER,

    /**
     * Represents the manager responsible for managing plugin settings.
     */
    SETTINGS,

    /**
     * Represents the manager responsible for managing plugin permissions.
     */
    PERMISSION,

    /**
     * Represents the manager responsible for managing plugin leaderboards.
     */
    LEADERBOARD,

    /**
     * Represents the manager responsible for managing plugin shops.
     */
    SHOP,

    /**
     * Represents the manager responsible for managing plugin leveling system.
     */
    LEVEL,

    /**
     * Represents the manager responsible for loading plugin addons.
     */
    ADDON
}
