// Stand-in for the Minecraft server (not the real server internals): a packet of particles; only their kind and count are kept.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutWorldParticles {

	public final EnumParticle particle;
	public final int count;

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count, int[] data) {
		this.particle = particle;
		this.count = count;
	}
}
