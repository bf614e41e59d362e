package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Spigot 1.8 API's BukkitRunnable: a task that can cancel itself. */
public abstract class BukkitRunnable implements Runnable {

	private int id;

	public void runTaskLater(JavaPlugin plugin, long delay) {
		id = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, 0);
	}

	public void cancel() {
		Bukkit.getScheduler().cancelTask(id);
	}
}
