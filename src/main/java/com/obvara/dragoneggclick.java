/*
 * Handles clicks on dragon eggs that are registered pods. With an empty hand, the egg's
 * coordinates and world are compared against every pod stored in blocks.yml, and a match cancels
 * the click. An unopened pod is marked "openend" and saved, all of this plugin's scheduled tasks
 * are cancelled and the pod helpers rerun, then the reward animation plays with the status the pod
 * had before opening. An already opened pod only gets a message.
 */
package com.obvara;

import com.drarizo.main.main;
import com.utils.animation;
import com.utils.blockchange;
import com.utils.resetpods;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class dragoneggclick implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDragonEggClick(PlayerInteractEvent e) throws IOException, InterruptedException {

		Player player = e.getPlayer();

		// Built on every interact event, even when no pod matches; it is only shown through the
		// animation call.
		Inventory rewardinv = Bukkit.createInventory(player, 27, ChatColor.DARK_GRAY + "Your reward");

		Action action = e.getAction();

		if (action == Action.LEFT_CLICK_BLOCK || action == Action.RIGHT_CLICK_BLOCK && player != null) {

			Block block = e.getClickedBlock();

			if (block != null) {

				Material type = block.getType();

				if (type != null && type == Material.DRAGON_EGG) {

					if (player.getItemInHand().getType() == Material.AIR) {

						// Pods are numbered sections 1..podcount, and the loop keeps going after a
						// match.
						for (int podnum = 1; podnum <= main.blocks.getInt("podcount"); podnum++) {

							int x = block.getX();
							int y = block.getY();
							int z = block.getZ(); // And now, we check if the block
							
							int x2 = main.blocks.getInt(podnum + ".x");
							int y2 = main.blocks.getInt(podnum + ".y");
							int z2 = main.blocks.getInt(podnum + ".z"); // IS one of the allowed to loot...

							if (x2 == x) {
								
								if (y2 == y) {
									
									// The pod's world must be the clicked block's, too.
									if (z2 == z && block.getWorld().getName().equals(main.blocks.getString(podnum + ".world"))) {
										
										e.setCancelled(true);

										String status = main.blocks.getString(podnum + ".status");

										// The status is read before it is overwritten, so the
										// animation receives the old value, for example "green"
										// for a pod added with the wand.
										if (!status.equalsIgnoreCase("openend")) {

											main.blocks.set(podnum + ".status", "openend");
											main.blocks.save(main.blocksfile);

											// Every task this plugin scheduled is cancelled before
											// resetPods and enablePods run again against the
											// updated file.
											Bukkit.getScheduler().cancelTasks(main.plugin);
											resetpods.resetPods();
											blockchange.enablePods();

											animation.playDragonAnimation(rewardinv, status, player);

										} else {
											player.sendMessage(main.logo + ChatColor.RED + "This pod has already been discovered...");
											e.setCancelled(true);
										}
									}
								}
							}
						}
					} else {
						// This applies to any dragon egg, pod or not, because the held-item check
						// comes before the pod lookup.
						player.sendMessage(main.logo + ChatColor.RED + "You can't open a pod with an item in your hand");
						e.setCancelled(true);
						return;
					}
				}
			}
		}
	}
}
