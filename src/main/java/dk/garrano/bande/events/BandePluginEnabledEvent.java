/*
 * An empty CallableEvent that carries no data.
 */
package dk.garrano.bande.events;

public class BandePluginEnabledEvent extends CallableEvent {

    public BandePluginEnabledEvent() {
    }

}
