// Stand-in for the Minecraft server (not the real Bukkit API): no job plays a sound, so no sound is listed.
package org.bukkit;

public enum Sound {
}
