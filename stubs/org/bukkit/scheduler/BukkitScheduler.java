package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Spigot 1.8 API's scheduler: runs each task on the ticks it is due, 20 a second. */
public class BukkitScheduler {

	/** Never reset, so an id kept from an earlier start cannot cancel a later task. */
	private static int lastId;

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long tick;

	private static class Task {
		Runnable run;
		long due, period;
	}

	/** Runs the task after delay ticks, then every period ticks; once only when period is 0. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		Task task = new Task();
		task.run = run;
		task.due = tick + delay;
		task.period = period;
		tasks.put(++lastId, task);
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelTasks() {
		tasks.clear();
	}

	/** One tick: runs the tasks that are due; a task's exception is printed. */
	public void tick() {
		tick++;
		for (Integer id : new ArrayList<>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.due > tick) {
				continue;
			}
			if (task.period > 0) {
				task.due = tick + task.period;
			} else {
				tasks.remove(id);
			}
			try {
				task.run.run();
			} catch (RuntimeException e) {
				StandInServer.error("task " + id, e);
			}
		}
	}
}
