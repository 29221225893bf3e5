// Stand-in for the Minecraft server (not the real Bukkit API): the firework colours that the plug-in uses.
package org.bukkit;

public enum Color {
	WHITE, GREEN, ORANGE, RED, PURPLE
}
