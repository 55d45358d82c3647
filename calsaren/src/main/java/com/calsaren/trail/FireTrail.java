/*
 * Plays the spawner-flames effect through the world half a block above a player, under the name
 * "fire" and the permission trail.fire, with a fireball icon. getValue returns null and setValue
 * ignores its input. getAsHead and getAsFeet both return this instance, so placement makes no
 * difference.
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

public class FireTrail extends Trail {

	private static final long serialVersionUID = 1L;

	@Override
	public String getValue() {
		return null;
	}

	@Override
	public String getName() {
		return "fire";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getLocation().add(0, 0.5, 0);
		loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.fire");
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
		return IconMenu.setItemNameAndLore(new ItemStack(Material.FIREBALL), ChatColor.RED+"Fire", new String[0]);
	}
}
