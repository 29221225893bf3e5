// Stand-in for the Minecraft server (not the real Bukkit API): a few materials with their legacy numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), DRAGON_EGG(122), IRON_AXE(258), STONE_AXE(275), DIAMOND_SWORD(276);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
