/*
 * Bukkit plugin entry point that, on enable, registers the five command executors and four
 * listeners, then loads config.yml and the YAML files blocks, rewards and areas into public static
 * fields that the other classes read and write directly. blocks.yml is given a podcount of 0 when
 * it has none, saved, and then the pod helpers run so pod state is restored at startup. On disable
 * the same file is saved again before the plugin reference is cleared.
 */
package com.drarizo.main;

import com.oblafen.addarea;
import com.oblafen.loot;
import com.oblafen.mode;
import com.oblafen.reset;
import com.oblafen.wand;
import com.obvara.dragoneggclick;
import com.obvara.inventoryclick;
import com.obvara.rightclick;
import com.obvara.setarea;
import com.utils.blockchange;
import com.utils.resetpods;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	/**
	 * Console prefix for the startup and shutdown messages; logo and remark below are chat
	 * prefixes for error and success notices.
	 */
	public static String name = "[DrariZo] ";
	public static String logo = ChatColor.RED + "" + ChatColor.BOLD + "(!) ";

	private static main instance;

	public static FileConfiguration config;
	public static File configfile;

	public static File blocksfile;
	public static FileConfiguration blocks;

	public static File rewardsfile;
	public static FileConfiguration rewards;

	public static File areasfile;
	public static YamlConfiguration areas;

	/**
	 * Set to this in onEnable and set to null in onDisable; the egg listener passes it to the
	 * scheduler to cancel this plugin's tasks.
	 */
	public static Plugin plugin;

	public static String remark = ChatColor.GREEN + "" + ChatColor.BOLD + "(*) ";

	public void onEnable() {

		System.out.println(name + "The plugin is online");

		registerCommands();
		registerEvents();

		config = getConfig();
		configfile = new File(getDataFolder(), "config.yml");

		blocksfile = new File(getDataFolder(), "blocks.yml");
		blocks = YamlConfiguration.loadConfiguration(blocksfile);

		rewardsfile = new File(getDataFolder(), "rewards.yml");
		rewards = YamlConfiguration.loadConfiguration(rewardsfile);

		areasfile = new File(getDataFolder(), "areas.yml");
		areas = YamlConfiguration.loadConfiguration(areasfile);

		plugin = this;

		// Saving writes the whole in-memory configuration, so this runs even on a first start and
		// creates blocks.yml in the data folder.
		blocks.options().copyDefaults(true);

		try {
			blocks.save(blocksfile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// podcount says how many numbered pod sections exist, and pods are read as 1..podcount, so
		// it must be present before the pod helpers and the wand listener call getInt on it.
		if (blocks.get("podcount") == null) {

			blocks.set("podcount", 0);

			try {
				blocks.save(blocksfile);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		blockchange.enablePods();
		resetpods.resetPods();
	}

	public void onDisable() {

		blocks.options().copyDefaults(true);

		try {
			blocks.save(blocksfile);
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.out.println(name + "The plugin shutted off");
		plugin = null;
	}

	public void registerCommands() {
		// Each name must be declared in plugin.yml, because getCommand returns null for an unknown
		// command and setExecutor would then throw.
		getCommand("-wand").setExecutor(new wand());
		getCommand("-mode").setExecutor(new mode());
		getCommand("-reset").setExecutor(new reset());
		getCommand("-loot").setExecutor(new loot());
		getCommand("-area").setExecutor(new addarea());
		System.out.println(name + "The commands are working");
	}

	public void registerEvents() {

		PluginManager pm = Bukkit.getServer().getPluginManager();

		pm.registerEvents(new rightclick(), this);
		pm.registerEvents(new dragoneggclick(), this);
		pm.registerEvents(new inventoryclick(), this);
		pm.registerEvents(new setarea(), this);
		
		System.out.println(name + "The events are loaded");

	}

	public static main getInstance() {
		return instance;
	}

	/**
	 * The sound is played at the player's own location with volume 1 and pitch 1.
	 */
	public static void playSound(Player p, Sound sound) {
		p.playSound(p.getLocation(), sound, 1, 1);
	}
}
