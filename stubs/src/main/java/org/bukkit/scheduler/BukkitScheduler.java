// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<long[]> waitAndPeriod = new ArrayList<>();

	/**
	 * Ignores the plugin argument.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		waitAndPeriod.add(new long[] { delay, period });
		return tasks.size() - 1;
	}

	public void cancelTask(int id) {
		tasks.set(id, null);
	}

	public void tick() {
		for (int id = 0; id < tasks.size(); id++)
			if (tasks.get(id) != null && --waitAndPeriod.get(id)[0] <= 0) {
				waitAndPeriod.get(id)[0] = waitAndPeriod.get(id)[1];
				tasks.get(id).run();
			}
	}
}
