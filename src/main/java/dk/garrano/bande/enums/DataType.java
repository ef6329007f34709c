package dk.garrano.bande.enums;

public enum DataType {

    /**
     * Data type representing a simple string.
     */
    STRING,

    /**
     * Data type representing a boolean.
     */
    BOOLEAN,

    /**
     * Data type representing an integer.
     */
    INTEGER,

    /**
     * Data type representing a double.
     */
    DOUBLE,

    /**
     * Data type representing a float.
     */
    FLOAT,
    
    /**
     * Data type representing a long.
     */
    LONG,

    /**
     * Data type representing a list of strings.
     */
    STRING_LIST
}
