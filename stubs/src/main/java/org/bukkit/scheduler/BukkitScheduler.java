// Stand-in for the Minecraft server (not the real Bukkit API): runs repeating tasks as the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long currentTick;

	/** A delay of 0 runs the task on the next tick. */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable body, long delay, long period) {
		BukkitTask task = new BukkitTask(plugin, body, currentTick + Math.max(delay, 1), period);
		tasks.add(task);
		return task;
	}

	public void cancelTasks(Plugin plugin) {
		for (Iterator<BukkitTask> it = tasks.iterator(); it.hasNext();) {
			if (it.next().plugin == plugin) {
				it.remove();
			}
		}
	}

	/** One server tick. A task that throws is printed and kept. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<BukkitTask>(tasks)) {
			if (tasks.contains(task) && task.nextTick <= currentTick) {
				task.nextTick = currentTick + task.period;
				try {
					task.body.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
