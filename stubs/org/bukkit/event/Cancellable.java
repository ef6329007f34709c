// Stand-in for Bukkit's Cancellable (stubs/: not part of the plugin).
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();
    void setCancelled(boolean cancel);
}
