// Stand-in scheduler: tick-driven sync tasks and a real async pool (stubs/: not part of the plugin).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

class StandinScheduler implements BukkitScheduler {
    private final Console console;
    private final List<Task> tasks = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "Async task");
        thread.setDaemon(true);
        return thread;
    });
    private long tick;
    private int pending;
    private int nextId = 1;

    StandinScheduler(Console console) {
        this.console = console;
    }

    private final class Task implements BukkitTask {
        final int id = nextId++;
        final Runnable runnable;
        final long period;
        long nextRun;
        volatile boolean cancelled;

        Task(Runnable runnable, long nextRun, long period) {
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        public int getTaskId() { return id; }
        public void cancel() { cancelled = true; }

        void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                console.getLogger().log(Level.SEVERE, "Task #" + id + " generated an exception", t);
            }
        }
    }

    private synchronized Task sync(Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, tick + Math.max(0, delay), period);
        tasks.add(task);
        return task;
    }

    /**
     * The plugin argument is ignored here, unlike Bukkit, which throws IllegalArgumentException
     * for a null plugin or task.
     */
    public BukkitTask runTask(Plugin plugin, Runnable task) { return sync(task, 0, -1); }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return sync(task, delay, Math.max(1, period));
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public synchronized void cancelTask(int taskId) {
        // Only sync tasks are searched, so an async task's id is not cancelled here, unlike
        // Bukkit, where cancelTask covers async tasks too.
        for (Task task : tasks) {
            if (task.id == taskId) task.cancel();
        }
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        Task task;
        synchronized (this) {
            task = new Task(runnable, 0, -1);
            pending++;
        }
        pool.execute(() -> {
            try {
                if (!task.cancelled) task.run();
            } finally {
                synchronized (this) {
                    pending--;
                    notifyAll();
                }
            }
        });
        return task;
    }

    void tick() {
        synchronized (this) {
            tick++;
        }
        drain();
    }

    void drain() {
        while (true) {
            List<Task> due = new ArrayList<>();
            synchronized (this) {
                // The tick blocks until every async task finishes, unlike Bukkit, whose main
                // thread never waits for async tasks.
                while (pending > 0) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                tasks.removeIf(task -> task.cancelled);
                for (Task task : tasks) {
                    if (task.nextRun <= tick) due.add(task);
                }
                if (due.isEmpty()) return;
            }
            for (Task task : due) {
                if (!task.cancelled) task.run();
                synchronized (this) {
                    if (task.period < 0 || task.cancelled) {
                        tasks.remove(task);
                    } else {
                        task.nextRun = tick + task.period;
                    }
                }
            }
        }
    }

    synchronized void shutdown() {
        for (Task task : tasks) task.cancel();
        tasks.clear();
        pool.shutdown();
    }
}
