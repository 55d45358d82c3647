/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final int amount;
	private MaterialData data;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setData(MaterialData data) {
		this.data = data;
	}

	public ItemMeta getItemMeta() {
		// Never null here, while Bukkit's returns null for air.
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
		return true;
	}

	/** Its display name, else its amount and material. */
	@Override
	public String toString() {
		return meta.getDisplayName() != null ? meta.getDisplayName() : amount + " " + type;
	}
}
