/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.inventory;

public class Inventory {
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		if (size <= 0 || size % 9 != 0)
			throw new IllegalArgumentException("Chest inventories must have a size that is a positive multiple of 9");
		this.holder = holder;
		this.title = title;
		items = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	/** A material with no item form leaves the slot empty. */
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType().hasItemForm() ? item : null;
	}

	/** The title, then each filled slot with its item. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title + ":");
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				text.append(i == 0 ? " " : ", ").append(i).append(" ").append(items[i]);
		return text.toString();
	}
}
