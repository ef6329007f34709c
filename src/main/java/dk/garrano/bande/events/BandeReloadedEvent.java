/*
 * An empty CallableEvent that carries no data.
 */
package dk.garrano.bande.events;

public class BandeReloadedEvent extends CallableEvent {

    public BandeReloadedEvent() {
    }
}
