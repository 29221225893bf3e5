/*
 * Clears every stored pod from main.blocks for a permitted player invoking "-reset", then sets the
 * counter to zero and saves main.blocksfile.
 */
package com.oblafen;

import com.drarizo.main.main;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reset implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
		
		if (sender instanceof Player){
			Player player = (Player) sender;
	
	if (label.equalsIgnoreCase("-reset")){
	
	if (player.hasPermission("shadowpods.*") || player.hasPermission("shadowpods.reset")){
	int podcount = main.blocks.getInt("podcount");
	// Pods are keyed by their number as a string from 1 to podcount. With podcount 3, the keys
	// "1", "2" and "3" are set to null, which removes them.
	for (int a=1;a<=podcount;a++){
		main.blocks.set(""+a, null);
	}
	
	player.sendMessage(main.remark+ChatColor.GREEN+"Deleting blocks from the config...");
	main.blocks.set("podcount", 0);
	try {
		main.blocks.save(main.blocksfile);
	} catch (IOException e1) {
		e1.printStackTrace();
	}
	
	player.sendMessage(main.remark+ChatColor.GREEN+"You've succesfully reseted all the pods.");
	} else{
		player.sendMessage(main.logo+ChatColor.RED+"You don't have permission to execute this command");
	}
	}
		}
		
		return true;
		
		
	}	
}
