// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Bukkit's returns a BukkitTask and refuses a second scheduling.
     */
    public int runTaskLater(JavaPlugin plugin, long delay) {
        return Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, this, delay);
    }
}
