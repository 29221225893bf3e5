/*
 * Handles the add-area command. A player with the add-area permission who passes the single word
 * "add" gets a new numbered area in main.areas, built from setarea's static fields x, y, z and x2,
 * y2, z2 and the player's world, and the store is saved to main.areasfile.
 */
package com.oblafen;

import com.obvara.setarea;
import com.drarizo.main.main;

import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class addarea implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
	
		if (sender instanceof Player){
			
			Player player = (Player) sender;
		
		
		
		if (player.hasPermission("drarizo.add.area") || player.hasPermission("drarizo.*")){
		if (args.length == 1){
			if (args[0].equalsIgnoreCase("add")){
				// The counter is raised before any key is written, so areas are numbered from 1:
				// with areacount 0 the new entry lands under "1", for example "1.point1.x".
				int areacount = main.areas.getInt("areacount");
				main.areas.set("areacount",areacount+1);
				main.areas.set(main.areas.getInt("areacount")+".point1"+".x", setarea.x);
				main.areas.set(main.areas.getInt("areacount")+".point1"+".y", setarea.y);
				main.areas.set(main.areas.getInt("areacount")+".point1"+".z", setarea.z);
				
				main.areas.set(main.areas.getInt("areacount")+".point2"+".x", setarea.x2);
				main.areas.set(main.areas.getInt("areacount")+".point2"+".y", setarea.y2);
				main.areas.set(main.areas.getInt("areacount")+".point2"+".z", setarea.z2);
				

				
				main.areas.set(main.areas.getInt("areacount")+".world", player.getWorld().getName());
				main.areas.set(main.areas.getInt("areacount")+".podcount", 0);
				
				try {
					main.areas.save(main.areasfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				
				player.sendMessage(main.logo+ChatColor.GREEN+"You've added an area");
				
			} else{
				// Any word other than "add", or any number of words other than one, gets this
				// usage reply.
				player.sendMessage(ChatColor.RED+"Wrong usage: /-add area");
			}
		} else{
			player.sendMessage(ChatColor.RED+"Wrong usage: /-add area");
		}
		
			
		} else{
			player.sendMessage(main.logo+ChatColor.RED+"You don't have permission to execute this command");
		}
		}
	
		// Returning true on every path keeps Bukkit from printing the command's usage text; a
		// non-player sender gets no reply.
		return true;
	
	}
	
}
