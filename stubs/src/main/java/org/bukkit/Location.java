// Stand-in for the Minecraft server (not the real Bukkit API): a point in a world.
package org.bukkit;

public class Location {

	private double x, y, z;

	/** The world is not kept: nothing asks a location for it. */
	public Location(World world, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}
}
