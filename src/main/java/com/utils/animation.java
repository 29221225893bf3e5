package com.utils;

import com.drarizo.main.main;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Reward state lives in static fields shared by every call. Lore and enchants are reset at the end
 * of each granted reward, and enchants again before they are read, so each call starts empty.
 */
public class animation {
	private static List<String> lore;
	private static String displayname;
	private static int rewardnumber;
	private static ItemStack reward;
	private static int amount;
	private static int type;
	private static short data;
	private static ItemMeta rewardm;
	private static HashMap<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();

	public static void playDragonAnimation(Inventory inv, String status, Player player) throws InterruptedException {

		// A tier with no "rewardamount" entry has no rewards, and the else branch tells the player
		// so instead.
		if (main.rewards.get(status + ".rewardamount") != null) {
			Random random = new Random();
			// nextInt(n) returns 0 to n-1, the indices that /-loot stores, each as often. An amount
			// of zero makes nextInt throw.
			rewardnumber = random.nextInt(main.rewards.getInt(status + ".rewardamount"));
			// The type string must be "id:data". For example, "5:2" gives type 5 and data 2.
			// Without a colon, id[1] throws.
			String[] id = main.rewards.getString(status + ".rewards." + rewardnumber + ".type").split(":");
			amount = main.rewards.getInt(status + ".rewards." + rewardnumber + ".amount");
			type = Integer.parseInt(id[0]);
			data = Short.parseShort(id[1]);
			displayname = main.rewards.getString(status + ".rewards." + rewardnumber+ ".displayname");
			if (main.rewards.getStringList(status + ".rewards." + rewardnumber+ ".lore") != null) {
				lore = main.rewards.getStringList(status + ".rewards." + rewardnumber+ ".lore");
			} else {
				lore = null;
			}
			enchants.clear();
			if (main.rewards.getStringList(status + ".rewards." + rewardnumber + ".enchants") != null) {
				for(String enchant: main.rewards.getStringList(status + ".rewards." + rewardnumber + ".enchants")){
					// Each enchant entry is "NAME,level". Both parts are required or the split
					// indexes throw.
					String info[] = enchant.split(",");
					enchants.put(Enchantment.getByName(info[0]), Integer.parseInt(info[1]));
				}
			}
			reward = new ItemStack(type, amount,data);
			rewardm = reward.getItemMeta();
			// A reward without a displayname keeps the item's own name.
			if (displayname != null) {
				rewardm.setDisplayName(ChatColor.translateAlternateColorCodes('&',displayname));
			}
			rewardm.setLore(lore);
			reward.setItemMeta(rewardm);
			// The enchantments were read from a held item, which may carry ones that do not fit it.
			reward.addUnsafeEnchantments(enchants);
			// What does not fit in the inventory is dropped at the player.
			for (ItemStack left : player.getInventory().addItem(reward).values()) {
				player.getWorld().dropItemNaturally(player.getLocation(), left);
			}

			Firework fw = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
			FireworkMeta fwmeta = fw.getFireworkMeta();
			// Only the four tier names add an effect. Any other status launches a firework with no
			// effect.
			if(status.equalsIgnoreCase("green")){
			    fwmeta.addEffect(FireworkEffect.builder().withColor(Color.GREEN).flicker(true).withFade(Color.WHITE).with(FireworkEffect.Type.STAR).build()); 
			} if(status.equalsIgnoreCase("orange")){
			    fwmeta.addEffect(FireworkEffect.builder().withColor(Color.ORANGE).flicker(true).withFade(Color.WHITE).with(FireworkEffect.Type.STAR).build()); 
			} if(status.equalsIgnoreCase("red")){
			    fwmeta.addEffect(FireworkEffect.builder().withColor(Color.RED).flicker(true).withFade(Color.WHITE).with(FireworkEffect.Type.STAR).build()); 
			} if(status.equalsIgnoreCase("purple")){
			    fwmeta.addEffect(FireworkEffect.builder().withColor(Color.PURPLE).flicker(true).withFade(Color.WHITE).with(FireworkEffect.Type.STAR).build()); 
			}
			fwmeta.setPower(2);   
			fw.setFireworkMeta(fwmeta);  
			player.sendMessage(main.remark + ChatColor.GREEN + "You've received a reward");
			lore = null;
			// Clearing the shared map keeps this reward's enchantments off the next reward.
			enchants.clear();
		} else {
			if(player.hasPermission("shadowpods.loot") || player.hasPermission("shadowpods.*")){
				player.sendMessage(main.logo + ChatColor.RED + "You need to add some rewards to the config. Do: /-loot [green/orange/red/purple] add hand");
			} else {
				player.sendMessage(main.logo + ChatColor.RED + "No reward available");
			}
		}
	}


}
