/*
 * Defines a smoke trail that plays the world's SMOKE effect once, half a block above the player,
 * through the world rather than a loop over viewers. canUse requires trail.smoke, and getItem
 * gives a gray-named coal icon.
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

public class SmokeTrail extends Trail
{
	private static final long serialVersionUID = 1L;
	
	@Override
	public String getValue() {
		return null;
	}
	
	@Override
	public String getName()
	{
		return "smoke";
	}

	@Override
	public void performEffect(Player player) 
	{
		Location loc = player.getLocation().add(0, 0.5, 0);
		loc.getWorld().playEffect(loc, Effect.SMOKE, 1);
	}

	@Override
	public boolean canUse(Player player) 
	{
		return player.hasPermission("trail.smoke");
	}
	
	/**
	 * Ignores any value given, and getValue always returns null, so this trail holds no setting.
	 */
	@Override
	public void setValue(String value){}
	
	public Trail getAsHead()
	{
		return this;
	}
	
	public Trail getAsFeet()
	{
		return this;
	}
	
	public ItemStack getItem()
	{
		return IconMenu.setItemNameAndLore(new ItemStack(Material.COAL), ChatColor.GRAY+"Smoke", new String[]{});
	}
}
