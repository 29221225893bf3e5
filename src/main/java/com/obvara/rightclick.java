/*
 * Lets a player holding the wand, which is recognised only by its exact display name, register the
 * right-clicked block as a new pod in blocks.yml. The pod gets the block's coordinates and world
 * and the status "green", podcount is incremented and the file is saved at once.
 */
package com.obvara;

import com.drarizo.main.main;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class rightclick implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) throws IOException {

		// A local alias of the shared blocks.yml configuration, so every edit goes straight to the
		// static object that the other listeners read.
		FileConfiguration blocks = main.blocks;

		if (e.getPlayer() != null) {

			Player player = e.getPlayer();

			if (e.getAction() != null) {

				Action action = e.getAction();

				if (action == Action.RIGHT_CLICK_BLOCK && player.getItemInHand() != null
						&& player.getItemInHand().getItemMeta() != null) {

					ItemStack itemih = player.getItemInHand();

					if (itemih.getItemMeta().getDisplayName() != null) {

						String displayname = itemih.getItemMeta().getDisplayName();

						if (displayname.equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "DrariZo wand" + ChatColor.WHITE
								+ " - " + ChatColor.GREEN + "Right Click to use")) {

							if (e.getClickedBlock() != null) {

								Block clb = e.getClickedBlock();

								int x = clb.getX();
								int y = clb.getY();
								int z = clb.getZ();

								String world = clb.getWorld().getName();

								// The new section number is the count of top-level keys, podcount
								// included. With podcount and pods 1 and 2, the size is 3, so the
								// block becomes pod 3 and podcount goes from 2 to 3. This
								// numbering holds only while podcount and the numbered sections
								// are the only top-level keys.
								int configsize = blocks.getKeys(false).size();

								blocks.set(configsize + ".x", x);
								blocks.set(configsize + ".y", y);
								blocks.set(configsize + ".z", z);
								blocks.set(configsize + ".world", world);

								int blockcount = blocks.getInt("podcount");
								blocks.set("podcount", blockcount + 1);

								blocks.set(configsize + ".status", "green");

								blocks.save(main.blocksfile);

								player.sendMessage(main.logo + ChatColor.GREEN + "You've added a block to the config" + " ("
										+ x + "," + y + "," + z + ")");

								player.sendMessage(main.logo + ChatColor.DARK_RED
										+ "Did you make an error? Just use /-reset to reset all the pods");

							}

						} else {

							// Sent for any named item other than the wand that is used to
							// right-click a block.
							player.sendMessage("wrong");

						}

					}

				}

			}

		}

	}

}
