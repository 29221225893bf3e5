// Stand-in for the Minecraft server (not the real Bukkit API): an online player, an operator, whose messages are printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	private final String name;
	private final World world;
	private final Inventory inventory = new Inventory("container.inventory", 36);
	/** The inventory slot held in the hand. */
	public int heldSlot;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	/** An operator has every permission. */
	public boolean hasPermission(String permission) {
		return true;
	}

	/** An empty hand holds AIR. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}
}
