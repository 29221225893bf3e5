/*
 * Copies the item in a player's hand into main.rewards as a reward for one of four color tiers,
 * then saves main.rewardsfile. The command takes exactly three words: the color, "add" and "hand".
 * The item's type, amount, name, lore and enchantments are written under the tier's next reward
 * index, and then the tier's counter is advanced.
 */
package com.oblafen;

import com.drarizo.main.main;

import java.io.IOException;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class loot implements CommandExecutor{
	
	 /**
	  * These static fields only carry values from one step of onCommand to the next, and each call
	  * overwrites them before reading.
	  */
	 private static ItemStack item;
	 private static  ItemMeta meta;
     private static  List<String> lore;
	 private static String displayname;
	 private static int amount;
     private static  int rewardnumber;
	 private static String colorname;
	 private static int type;
	 private static int data;
	 private static List<String> enchantments;
	 private static int level;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){ 
	
	
	
		if (sender instanceof Player){
	
	Player player = (Player) sender;
	
	if (player.hasPermission("shadowpods.loot") || player.hasPermission("shadowpods.*")){
		
		if (args.length == 3){
		// The color is stored in lower case, as pods look their tier up, so "Red" writes to "red".
		colorname = args[0].toLowerCase();
		// Only these four tiers are accepted, and any other color gets the usage reply at the end.
		// A wrong second or third word, or a word count other than three, gets no reply.
		if (colorname.equalsIgnoreCase("purple") || colorname.equalsIgnoreCase("red") || colorname.equalsIgnoreCase("green") || colorname.equalsIgnoreCase("orange")){
			if (args[1].equalsIgnoreCase("add")){
				if (args[2].equalsIgnoreCase("hand")){
					//so add it to the rewards on the colorname
					if (player.getItemInHand().getType() != Material.AIR){
					item = player.getItemInHand();
					
					
					
					// Only AIR has no meta, and an empty hand is answered below.
					if (item.getItemMeta() != null){
					

						//I have to set the rewardnumber
						if (main.rewards.get(colorname+".rewardamount") == null){
							// A tier with no counter yet starts at 0, so its first reward is
							// stored under index 0, for example "red.rewards.0".
							main.rewards.set(colorname+".rewardamount", 0);
						}
						rewardnumber = main.rewards.getInt(colorname+".rewardamount");
					//rewardamount is the number of rewards.
						
					//first get all the info
					meta = item.getItemMeta();
					amount = item.getAmount();
					type = item.getTypeId();
					data = item.getDurability();
					
					// Type is stored as "id:durability", so an item with id 1 and durability 0
					// gives "1:0".
					main.rewards.set(colorname+".rewards."+rewardnumber+".type", type+":"+data);
					main.rewards.set(colorname+".rewards."+rewardnumber+".amount", amount);
					
					if (meta.getDisplayName() != null){
					displayname = meta.getDisplayName();
					main.rewards.set(colorname+".rewards."+rewardnumber+".displayname", displayname);
					} else{
						// Without a custom name, the material name is used in lower case with
						// spaces for underscores, so DIAMOND_SWORD becomes "diamond sword".
						displayname = item.getType().name().toLowerCase().replace("_", " ");
						main.rewards.set(colorname+".rewards."+rewardnumber+".displayname", displayname);
					}
					
					
					
					if (meta.getLore() != null){
					lore = meta.getLore();
					main.rewards.set(colorname+".rewards."+rewardnumber+".lore", lore);
					
					}
					
					if (meta.getEnchants() != null){
						for (Enchantment enchant: meta.getEnchants().keySet()){
							// Each pass rereads the stored list, appends "name,level" and writes
							// it back, so an item with two enchantments ends with two entries; an
							// absent key reads as an empty list.
							enchantments = main.rewards.getStringList(colorname+".rewards."+rewardnumber+".enchants");
							level = meta.getEnchants().get(enchant);
							enchantments.add(enchant.getName()+","+level);
							main.rewards.set(colorname+".rewards."+rewardnumber+".enchants", enchantments);
						}
					}
					
					
					// The counter moves on only after all fields are written, so the next reward
					// for this tier takes index rewardnumber+1.
					main.rewards.set(colorname+".rewardamount", rewardnumber+1);
						
					try {
						main.rewards.save(main.rewardsfile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					// The color was lower-cased above, so exactly one of these four checks
					// matches.
					if (colorname.equalsIgnoreCase("green")){
						player.sendMessage(main.remark+ChatColor.GREEN+"You've added a reward to "+ChatColor.GREEN+ChatColor.BOLD+"GREEN");
					}
					
					if (colorname.equalsIgnoreCase("orange")){
						player.sendMessage(main.remark+ChatColor.GREEN+"You've added a reward to "+ChatColor.GOLD+ChatColor.BOLD+"ORANGE");
					}
					
					if (colorname.equalsIgnoreCase("red")){
						player.sendMessage(main.remark+ChatColor.GREEN+"You've added a reward to "+ChatColor.RED+ChatColor.BOLD+"RED");
					}
					
					if (colorname.equalsIgnoreCase("purple")){
						player.sendMessage(main.remark+ChatColor.GREEN+"You've added a reward to "+ChatColor.LIGHT_PURPLE+ChatColor.BOLD+"PURPLE");
					}
					}
					
					
					
					
					} else{
						player.sendMessage(main.logo+ChatColor.RED+"You must hold an item in your hand");
					}
				}
			}
			
		} else{
			player.sendMessage(main.logo+ChatColor.RED+"Wrong usage: /-loot [green/orange/red/purple] add hand");
			
		}
		}
		
	
	}
	}
	
		
	
	// Always returning true keeps Bukkit from printing the plugin's usage text.
	return true;
	
	}
}
