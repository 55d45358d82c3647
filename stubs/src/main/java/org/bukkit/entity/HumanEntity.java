/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends LivingEntity {
	private Inventory open;

	public HumanEntity(Location location, EntityType type) {
		super(location, type);
	}

	/** The inventory this one has open, or null (Bukkit's returns an InventoryView). */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		Bukkit.getServer().record(this + " opens " + inventory);
	}

	public void closeInventory() {
		if (open != null)
			Bukkit.getServer().record(this + " closes " + open.getTitle());
		open = null;
	}
}
