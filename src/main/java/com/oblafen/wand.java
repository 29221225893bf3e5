/*
 * Gives a permitted player a stone axe named as the wand when they run "-wand pods". The item is
 * built in giveItem and handed out by onCommand.
 */
package com.oblafen;

import com.drarizo.main.main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gives players the DrariZo wand.
 */
public class wand implements CommandExecutor {

	public void giveItem(Player player) {
		ItemStack axe = new ItemStack(Material.STONE_AXE);
		ItemMeta axemeta = axe.getItemMeta();
		axemeta.setDisplayName(ChatColor.LIGHT_PURPLE + "DrariZo wand"
				+ ChatColor.WHITE + " - " + ChatColor.GREEN
				+ "Right Click to use");
		axe.setItemMeta(axemeta);
		// addItem returns the stacks that did not fit, so with a full inventory the axe is dropped
		// at the player's location instead of being lost.
		for (ItemStack left : player.getInventory().addItem(axe).values()) {
			player.getWorld().dropItemNaturally(player.getLocation(), left);
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;

			
			
			
			if (label.equalsIgnoreCase("-wand")) {
				// args.length is checked first, so an empty argument list reaches the usage reply
				// instead of throwing.
				if (args.length > 0 && args[0].equalsIgnoreCase("pods")) {
					if (player.hasPermission("shadowpods.wand") || player.hasPermission("shadowpods.*")) {
						giveItem(player);
						player.sendMessage(main.remark + ChatColor.GREEN + "You received a wand");
					} else{
						player.sendMessage(main.logo + ChatColor.RED + "You don't have permission to execute this command");
					}
				} else {
					player.sendMessage(main.logo + ChatColor.RED + "Wrong usage: /-wand pods");
				}
			} else {
				player.sendMessage(main.logo + ChatColor.RED + "Wrong usage: /-wand pods");
			}

		} else {
			// A console sender gets the error on standard output, not as a chat message.
			System.out.println("*-ERROR-*" + main.name
					+ "This command is meant for players");
		}

		return true;
	}
}
