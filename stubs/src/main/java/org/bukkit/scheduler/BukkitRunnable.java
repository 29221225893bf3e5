// Stand-in for the Minecraft server (not the real Bukkit API): a task body.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
