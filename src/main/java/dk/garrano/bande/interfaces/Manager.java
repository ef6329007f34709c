/*
 * Contract for managers: initialise runs once at startup, and reload runs on later plugin reloads.
 */
package dk.garrano.bande.interfaces;

public interface Manager {

    void initialise();

    void reload();
}
