// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit.scheduler;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable, BukkitTask {
    private List<BukkitRunnable> tasks;
    private long wait, period;

    /**
     * Runs this first after delay ticks, then every period ticks until it is cancelled.
     */
    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        tasks = plugin.getServer().tasks;
        wait = delay;
        this.period = period;
        tasks.add(this);
        return this;
    }

    /**
     * Called by the server once a tick.
     */
    public void tick() {
        if (--wait <= 0) {
            wait = period;
            run();
        }
    }

    @Override
    public void cancel() {
        tasks.remove(this);
    }
}
