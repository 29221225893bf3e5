// Stand-in for the Minecraft server (not the real Bukkit API): a named row of item slots; an empty slot is null.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** Each item goes to the first empty slot; what does not fit is handed back by its index in add. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int index = 0; index < add.length; index++) {
			int slot = 0;
			while (slot < items.length && items[slot] != null) {
				slot++;
			}
			if (slot < items.length) {
				items[slot] = add[index];
			} else {
				left.put(index, add[index]);
			}
		}
		return left;
	}
}
