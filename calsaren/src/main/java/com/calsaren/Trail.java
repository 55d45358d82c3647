/*
 * Abstract contract for trail types: name, optional value, permission check, effect, head and feet
 * variants, menu item.
 */
package com.calsaren;

import java.io.Serializable;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class Trail implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract String getValue();

	/**
	 * CommandHandler calls this on a reflective copy for names containing a space.
	 */
	public abstract void setValue(String value);

	public abstract String getName();

	public abstract void performEffect(Player player);

	public abstract boolean canUse(Player player);

	public abstract Trail getAsHead();

	public abstract Trail getAsFeet();

	public abstract ItemStack getItem();

}
