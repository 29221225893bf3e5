// Stand-in for the Minecraft server (not the real Bukkit API): a repeating task and the tick of its next run.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {

	final Plugin plugin;
	final Runnable body;
	final long period;
	long nextTick;

	BukkitTask(Plugin plugin, Runnable body, long nextTick, long period) {
		this.plugin = plugin;
		this.body = body;
		this.nextTick = nextTick;
		this.period = period;
	}
}
