// Stand-in for the Minecraft server (not the real Bukkit API): the enchantments in use, by their names.
package org.bukkit.enchantments;

public enum Enchantment {
	DAMAGE_ALL;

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
