// Stand-in for the Minecraft server (not the real Bukkit API): the enchantments in use, by their names.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public enum Enchantment {
	/** Sharpness, up to level 5, for swords and axes. */
	DAMAGE_ALL(5, "_SWORD", "_AXE");

	private final int maxLevel;
	private final String[] kinds;

	Enchantment(int maxLevel, String... kinds) {
		this.maxLevel = maxLevel;
		this.kinds = kinds;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean canEnchantItem(ItemStack item) {
		for (String kind : kinds) {
			if (item.getType().name().endsWith(kind)) {
				return true;
			}
		}
		return false;
	}

	public String getName() {
		return name();
	}

	public static Enchantment getByName(String name) {
		for (Enchantment enchantment : values()) {
			if (enchantment.name().equals(name)) {
				return enchantment;
			}
		}
		return null;
	}
}
