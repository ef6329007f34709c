// Stand-in for Bukkit's BukkitTask (stubs/: not part of the plugin).
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
    void cancel();
}
