// Stand-in for Bukkit's BukkitRunnable (stubs/: not part of the plugin).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    /**
     * Rescheduling replaces the task here; Bukkit throws IllegalStateException instead.
     */
    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public synchronized BukkitTask runTaskAsynchronously(Plugin plugin) {
        return task = Bukkit.getScheduler().runTaskAsynchronously(plugin, this);
    }

    public synchronized void cancel() {
        if (task == null) throw new IllegalStateException("Not scheduled yet");
        task.cancel();
    }
}
