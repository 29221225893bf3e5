/*
 * Switches the "mode" setting in main.config between "klaar" and "niet-klaar" for players holding
 * the mode permission, saves main.configfile and replies in Dutch.
 */
package com.oblafen;

import com.drarizo.main.main;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class mode implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
	
	if (sender instanceof Player){
	
		Player player = (Player) sender;
	
	// The executor acts only when invoked under the label "-mode"; other labels and non-player
	// senders get no reply.
	if (label.equalsIgnoreCase("-mode")){
		
		
	if (player.hasPermission("drarizo.*") || player.hasPermission("drarizo.mode")){
		if (args.length > 0){
			
			// The first word is matched without regard to case, but the stored value is always the
			// lower-case literal, and any extra words are ignored.
			if (args[0].equalsIgnoreCase("klaar")){
				main.config.set("mode", "klaar");
				
				try {
					main.config.save(main.configfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				player.sendMessage(main.logo+ChatColor.GREEN+"De mode is veranderd naar: "+ChatColor.DARK_GREEN+"klaar");
			}
			
			else if (args[0].equalsIgnoreCase("niet-klaar")){
				main.config.set("mode", "niet-klaar");
				
				try {
					main.config.save(main.configfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
				player.sendMessage(main.logo+ChatColor.GREEN+"De mode is veranderd naar: "+ChatColor.RED+"niet-klaar");
				
			} else{
				player.sendMessage(ChatColor.RED+"Fout gebruik: "+ChatColor.WHITE+"/-mode [klaar/niet-klaar]");
			}
			
		} else{
			player.sendMessage(ChatColor.RED+"Fout gebruik: "+ChatColor.WHITE+"/-mode [klaar/niet-klaar]");
		}
		
	} else{
		player.sendMessage(main.logo+ChatColor.RED+"Wron");
	}
	}
	
	
	
	}
	
	return true;
	
	
}
}
