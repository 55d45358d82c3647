/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs delayed and repeating tasks as the server's ticks advance. */
public class BukkitScheduler {
	private final List<long[]> times = new ArrayList<long[]>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private long currentTick;
	private int scheduled;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { currentTick + delay, period });
		tasks.add(task);
		return ++scheduled;
	}

	/** One tick: runs the tasks that are due; a task without a period runs once. */
	public void tick() {
		currentTick++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] time = times.get(i);
			if (time[0] > currentTick)
				continue;
			Runnable task = tasks.get(i);
			if (time[1] > 0)
				time[0] += time[1];
			else {
				times.remove(i);
				tasks.remove(i--);
			}
			task.run();
		}
	}
}
