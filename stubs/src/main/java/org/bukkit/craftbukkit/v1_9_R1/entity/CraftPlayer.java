// Stand-in for the Minecraft server (not the real server internals): the server's player, which counts the particles that it is sent.
package org.bukkit.craftbukkit.v1_9_R1.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.server.v1_9_R1.EnumParticle;
import net.minecraft.server.v1_9_R1.PacketPlayOutWorldParticles;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	/** The player is its own handle and connection here. */
	public final CraftPlayer playerConnection = this;
	/** Particles sent so far, by kind. */
	public final Map<EnumParticle, Integer> particles = new EnumMap<EnumParticle, Integer>(EnumParticle.class);

	public CraftPlayer(String name, World world) {
		super(name, world);
	}

	public CraftPlayer getHandle() {
		return this;
	}

	public void sendPacket(PacketPlayOutWorldParticles packet) {
		Integer sent = particles.get(packet.particle);
		particles.put(packet.particle, (sent == null ? 0 : sent) + packet.count);
	}
}
