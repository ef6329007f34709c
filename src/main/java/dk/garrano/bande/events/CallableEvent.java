/*
 * Base for the plugin's events: call fires the event through Bukkit's plugin manager and returns
 * it, so callers can read its state in one expression.
 */
package dk.garrano.bande.events;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public abstract class CallableEvent extends Event {

    /**
     * One static list, returned for every subclass that does not declare its own.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    public CallableEvent() {
    }

    public CallableEvent(boolean isAsync) {
        super(isAsync);
    }

    public CallableEvent call() {
        Bukkit.getPluginManager().callEvent(this);
        return this;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
