/*
 * Adds a cancelled flag to CallableEvent; it starts false, listeners may set it, and the caller
 * reads it after call, as DamageListener does.
 */
package dk.garrano.bande.events;

import org.bukkit.event.Cancellable;

public abstract class CancellableEvent extends CallableEvent implements Cancellable {

    private boolean cancelled = false;

    public CancellableEvent() {
    }

    public CancellableEvent(boolean isAsync) {
        super(isAsync);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
