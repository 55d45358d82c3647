/*
 * Plays the ender-signal effect through the world half a block above a player, rather than sending
 * particles to each online player. It registers under the name "ender" with the permission
 * trail.ender. getValue returns null, setValue ignores its input, and the same instance is
 * returned for head and feet.
 */
package com.calsaren.trail;

import com.calsaren.IconMenu;
import com.calsaren.Trail;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EnderTrail extends Trail {

	private static final long serialVersionUID = 1L;

	@Override
	public String getValue() {
		return null;
	}

	@Override
	public String getName() {
		return "ender";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getLocation().add(0, 0.5, 0);
		loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 1);
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.ender");
	}

	@Override
	public void setValue(String value) { }
	
	@Override
	public Trail getAsHead() {
		return this;
	}
	
	@Override
	public Trail getAsFeet() {
		return this;
	}

	@Override
	public ItemStack getItem() {
		return IconMenu.setItemNameAndLore(new ItemStack(Material.ENDER_PEARL), ChatColor.DARK_AQUA+"Ender", new String[0]);
	}
}
