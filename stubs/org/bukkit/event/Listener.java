// Stand-in for Bukkit's Listener (stubs/: not part of the plugin).
package org.bukkit.event;

public interface Listener {
}
