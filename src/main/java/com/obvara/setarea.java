/*
 * Records the two corners of an area selection made with an iron axe: a left click on a block
 * stores point #1 and a right click stores point #2, and each click is cancelled. The coordinates
 * and world are public static fields, so there is one selection for the whole server, overwritten
 * by whichever player clicks last. world reflects the most recent click on either corner.
 */
package com.obvara;

import com.drarizo.main.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class setarea implements Listener {

	public static int x;
	public static int y;
	public static int z;

	public static int x2;
	public static int y2;
	public static int z2;

	/**
	 * Updated by both handlers, so it does not record which corner it came from.
	 */
	public static String world;

	@EventHandler
	public void onLeftClick(PlayerInteractEvent e) {

		Action action = e.getAction();
		Block block = e.getClickedBlock();
		Player player = e.getPlayer();

		if (action == Action.LEFT_CLICK_BLOCK) {

			if (player.getItemInHand() != null) {

				if (block != null) {

					// The outer check accepts drarizo.area.select, while the inner one wants
					// drarizo.select.area, so without drarizo.* a player needs both nodes to set a
					// point.
					if (player.hasPermission("drarizo.area.select") || player.hasPermission("drarizo.*")) {

						if (player.getItemInHand().getType() == Material.IRON_AXE) {
							ItemStack item = player.getItemInHand();
							// && binds tighter than ||, so drarizo.* alone passes this test; the
							// item type was already checked above.
							if (item.getType() == Material.IRON_AXE
									&& player.hasPermission("drarizo.select.area")
									|| player.hasPermission("drarizo.*")) {
								x = block.getX();
								y = block.getY();
								z = block.getZ();
								world = block.getWorld().getName();

								player.sendMessage(
										main.logo + ChatColor.GREEN + "Setted point #1 to (" + x + "," + y + "," + z + ")");

								e.setCancelled(true);
							}
						}
					}
				}
			}
		}
	}

	@EventHandler
	public void onRightClick(PlayerInteractEvent e) {

		Action action = e.getAction();
		Block block = e.getClickedBlock();
		Player player = e.getPlayer();

		if (action == Action.RIGHT_CLICK_BLOCK) {

			if (player.hasPermission("drarizo.area.select") || player.hasPermission("drarizo.*")) {
				if (player.getItemInHand() != null) {

					if (player.getItemInHand().getType() == Material.IRON_AXE && block != null) {

						ItemStack item = player.getItemInHand();
						if (item.getType() == Material.IRON_AXE
								&& player.hasPermission("drarizo.select.area")
								|| player.hasPermission("drarizo.*")) {

							// Point #2 is stored independently of point #1. No order between the
							// two clicks is enforced, and the corners are neither compared nor
							// sorted here.
							x2 = block.getX();
							y2 = block.getY();
							z2 = block.getZ();

							world = block.getWorld().getName();

							player.sendMessage(
									main.logo + ChatColor.GREEN + "Setted point #2 to (" + x2 + "," + y2 + "," + z2 + ")");

							e.setCancelled(true);
						}
					}
				}

			}
		}
	}
}
