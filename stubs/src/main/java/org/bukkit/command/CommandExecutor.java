// Stand-in for the Minecraft server (not the real Bukkit API): what a plug-in sets to run a command.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
