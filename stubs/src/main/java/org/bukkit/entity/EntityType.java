// Stand-in for the Minecraft server (not the real Bukkit API): the one kind of entity that the plug-in spawns.
package org.bukkit.entity;

public enum EntityType {
	FIREWORK
}
