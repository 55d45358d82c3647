/*
 * Plays the block step sound and particles for a configurable block ID half a block above a
 * player, with the ID parsed from a string value. The same ID is returned by getValue and used in
 * the permission node trail.block.<ID>. One instance serves as both head and feet trail.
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

public class BlockTrail extends Trail {

	private static final long serialVersionUID = 1L;
	private int ID;
	
	@Override
	public String getValue() {
		return ID+"";
	}
	
	@Override
	public String getName() {
		return "block (ID)";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getLocation().add(0, 0.5, 0);
		// A number that names no material, or names a non-block material, is replaced by 1 before
		// playing. The replacement is stored in the field, so getValue and canUse report 1 from
		// then on.
		if(Material.getMaterial(ID)==null || !Material.getMaterial(ID).isBlock())ID=1;
		loc.getWorld().playEffect(loc, Effect.STEP_SOUND, ID);
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.block."+ID);
	}
	
	@Override
	public void setValue(String value) {
		// Any unparsable input falls back to 1, including null, since the catch takes every
		// exception; for example "abc" gives 1.
		try {
			ID=Integer.parseInt(value);
		}catch(Exception ex) {
			ID=1;
		}
	}
	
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
		return IconMenu.setItemNameAndLore(new ItemStack(Material.STONE), ChatColor.GRAY+"Block", new String[0]);
	}
}
