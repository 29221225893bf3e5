// Stand-in for the Minecraft server (not the real Bukkit API): the static door to the one running stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static Collection<Player> getOnlinePlayers() {
		return Collections.<Player>singletonList(server.player);
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(title, size);
	}
}
