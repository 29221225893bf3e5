// Stand-in for the Minecraft server (not the real Bukkit API): whoever runs a command.
package org.bukkit.command;

public interface CommandSender {
}
