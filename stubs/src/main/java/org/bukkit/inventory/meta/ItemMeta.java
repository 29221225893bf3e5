// Stand-in for the Minecraft server (not the real Bukkit API): an item's name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	/** A copy of other, or empty meta when other is null. */
	public ItemMeta(ItemMeta other) {
		if (other != null) {
			displayName = other.displayName;
			setLore(other.lore);
			enchants.putAll(other.enchants);
		}
	}

	/** Null when the item has no name of its own. */
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	/** Null when there is no lore. */
	public List<String> getLore() {
		return lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public Map<Enchantment, Integer> getEnchants() {
		return enchants;
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " name " + displayName) + (getLore() == null ? "" : " lore " + lore) + (enchants.isEmpty() ? "" : " enchants " + enchants);
	}
}
