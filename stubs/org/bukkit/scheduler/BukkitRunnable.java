// A stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Ignores delay and period, which Bukkit counts in ticks.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        plugin.getServer().tasks.add(this);
    }
}
