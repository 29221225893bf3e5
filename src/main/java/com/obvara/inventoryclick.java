/*
 * Cancels inventory clicks on reward-screen items, which it recognises by their display names.
 */
package com.obvara;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class inventoryclick implements Listener {

	private static Inventory inv;
	private static String name;

	@EventHandler
	public void onClick(InventoryClickEvent e) {

		// These are static fields, so the values are shared by every click and overwritten on each
		// event.
		inv = e.getInventory();
		name = inv.getName();

		if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
				&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {

			// Because && binds tighter than ||, the "Your reward" title is only required for the
			// "Here is your reward..." item; the Loading and colour-only names are cancelled in
			// any inventory.
			if (name.equalsIgnoreCase(ChatColor.DARK_GRAY + "Your reward")
					&& e.getCurrentItem().getItemMeta().getDisplayName()
							.equalsIgnoreCase(ChatColor.DARK_GREEN + "Here is your reward...")
					|| e.getCurrentItem().getItemMeta().getDisplayName()
							.equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "Loading...")
					|| e.getCurrentItem().getItemMeta().getDisplayName()
							.equalsIgnoreCase(ChatColor.DARK_RED + "Loading...")
					|| e.getCurrentItem().getItemMeta().getDisplayName()
							.equalsIgnoreCase(ChatColor.WHITE + "")
					|| e.getCurrentItem().getItemMeta().getDisplayName()
							.equalsIgnoreCase(ChatColor.LIGHT_PURPLE + "")) {
				e.setCancelled(true);
			}
		}
	}
}
