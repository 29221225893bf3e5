// Stand-in for the Minecraft server (not the real server internals): the particle kinds that the plug-in sends.
package net.minecraft.server.v1_9_R1;

public enum EnumParticle {
	VILLAGER_HAPPY, FLAME, REDSTONE, PORTAL
}
