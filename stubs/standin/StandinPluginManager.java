// Stand-in plugin manager: event registration and dispatch (stubs/: not part of the plugin).
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.logging.Level;
import org.bukkit.event.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

class StandinPluginManager implements PluginManager {
    private final Console console;

    StandinPluginManager(Console console) {
        this.console = console;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned here, so non-public @EventHandler methods are skipped,
        // while Bukkit also registers the listener class's declared methods.
        for (Method method : listener.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && types.length == 1 && Event.class.isAssignableFrom(types[0])) {
                handlerList(types[0]).register(listener, method);
            }
        }
    }

    private static HandlerList handlerList(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("getHandlerList");
                method.setAccessible(true);
                return (HandlerList) method.invoke(null);
            } catch (NoSuchMethodException e) {
                // not declared here: try the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        throw new IllegalArgumentException("Unable to find handler list for event " + type.getName());
    }

    public void callEvent(Event event) {
        // Only async events are checked here; Bukkit also rejects synchronous events fired off the
        // main thread.
        if (event.isAsynchronous() && Thread.currentThread() == console.mainThread) {
            throw new IllegalStateException(event.getEventName() + " cannot be triggered asynchronously from primary server thread.");
        }
        for (Map.Entry<Listener, Method> handler : event.getHandlers().getRegisteredListeners()) {
            Method method = handler.getValue();
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.setAccessible(true);
                method.invoke(handler.getKey(), event);
            } catch (Exception e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                String message = "Could not pass event " + event.getEventName() + " to " + console.plugin.getName();
                console.getLogger().log(Level.SEVERE, message, cause);
            }
        }
    }

    public boolean isPluginEnabled(String name) {
        return console.plugin != null && console.plugin.getName().equals(name) && console.plugin.isEnabled();
    }
}
