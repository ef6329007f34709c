// Stand-in for Bukkit's HandlerList (stubs/: not part of the plugin).
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class HandlerList {
    private static final List<HandlerList> ALL = new ArrayList<>();
    private final List<Map.Entry<Listener, Method>> handlers = new CopyOnWriteArrayList<>();

    public HandlerList() {
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public void register(Listener listener, Method method) {
        handlers.add(new AbstractMap.SimpleImmutableEntry<>(listener, method));
    }

    /**
     * Bukkit returns a RegisteredListener array ordered by priority; this returns its live list.
     */
    public List<Map.Entry<Listener, Method>> getRegisteredListeners() { return handlers; }

    public static void unregisterAll() {
        synchronized (ALL) {
            for (HandlerList list : ALL) list.handlers.clear();
        }
    }
}
