// Stand-in for the Minecraft server (not the real Bukkit API): a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
