package com.calsaren;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * 
 * <code>IconMenu</code> - Chest menu of trails: a click on an icon runs the command that selects its trail
 * 
 */
public class IconMenu implements InventoryHolder {

	private Inventory inventory;
	private List<Trail> trails;
	private String command;

	/**
	 * @param command The command a click runs, followed by the trail's name
	 */
	public IconMenu(String title, String command, List<Trail> trails) {
		this.command = command;
		this.trails = trails;
		// The size rounds up to whole 9-slot rows: 10 trails give 18 slots, and 9 trails give 9.
		inventory = Bukkit.createInventory(this, (trails.size() + 8) / 9 * 9, title);
		// Slot i holds trail i, which is how a click's raw slot finds its trail.
		for (int i = 0; i < trails.size(); i++)
			inventory.setItem(i, trails.get(i).getItem());
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	public void open(Player player) {
		player.openInventory(inventory);
	}

	public static ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// Lore lines show in array order, and an empty array gives no lore.
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Handles the clicks in every IconMenu: registered once, so open menus leave no listeners behind
	 */
	public static class ClickListener implements Listener {

		@EventHandler
		public void onClick(InventoryClickEvent event) {
			if (!(event.getInventory().getHolder() instanceof IconMenu))
				return;
			// The click is cancelled before the slot check. While the menu is open, no item can be
			// moved in the menu or in the player's own inventory.
			event.setCancelled(true);
			IconMenu menu = (IconMenu) event.getInventory().getHolder();
			// Only icon slots act. Empty menu slots, the player's inventory and clicks outside the
			// window have raw slots below 0 or at or past trails.size().
			if (event.getRawSlot() < 0 || event.getRawSlot() >= menu.trails.size())
				return;
			Player player = (Player) event.getWhoClicked();
			player.closeInventory();
			// Valued trails are named "name (Value)": the command asks for the value
			player.performCommand(menu.command + menu.trails.get(event.getRawSlot()).getName().split(" ")[0]);
		}
	}

}
