// Stand-in for the maker's core library: GuiAction (stubs/: not part of the plugin).
package dk.garrano.core.gui.components;

import org.bukkit.event.Event;

@FunctionalInterface
public interface GuiAction<T extends Event> {
    void execute(T event);
}
