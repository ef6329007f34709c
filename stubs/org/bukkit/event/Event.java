// Stand-in for Bukkit's Event (stubs/: not part of the plugin).
package org.bukkit.event;

public abstract class Event {
    private final boolean async;

    public Event() { this(false); }
    public Event(boolean isAsync) { async = isAsync; }
    public boolean isAsynchronous() { return async; }
    public String getEventName() { return getClass().getSimpleName(); }

    public abstract HandlerList getHandlers();
}
