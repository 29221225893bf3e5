// Stand-in for the Minecraft server (not the real Bukkit API): a stack of items; AIR has no meta.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type.getId(), 1, (short) 0);
	}

	public ItemStack(int type, int amount, short durability) {
		this.type = Material.getMaterial(type);
		this.amount = amount;
		this.durability = durability;
		this.meta = this.type == Material.AIR ? null : new ItemMeta(null);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	/** A copy: changes reach the item through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta == null ? null : new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
		meta.getEnchants().putAll(enchantments);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (durability != 0 ? " data " + durability : "") + (meta == null ? "" : meta.toString());
	}
}
