package dk.garrano.bande.enums;

public enum ChatType {

    /**
     * Chat type responsible for the chat between both ally bande and bande itself.
     */
    ALLY,

    /**
     * Chat type responsible for the chat between bande members.
     */
    BANDE,

    /**
     * Chat type responsible for the global chat.
     */
    ALL
}
