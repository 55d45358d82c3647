/*
 * Plays a block-break step effect at the player's eye, using a numeric block id held as the
 * trail's value. setValue sets the id from text, the effect checks it against Material each time
 * it plays, and the id also forms the per-id permission node.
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
	private int ID;
	private static final long serialVersionUID = 1L;

	@Override
	public String getValue() {
		return ID + "";
	}

	@Override
	public String getName() {
		return "block (ID)";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getEyeLocation();

		Material material = Material.getMaterial(ID);
		// An id with no Material, or one whose Material is not a block, is replaced by 1, and the
		// replacement stays in the field for later calls.
		if (material == null || !material.isBlock())
			ID = 1;

		loc.getWorld().playEffect(loc, Effect.STEP_SOUND, ID);
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.block." + ID);
	}

	@Override
	public void setValue(String str) {
		try {
			ID = Integer.parseInt(str);
		} catch (Exception ex) {
			ID = 1;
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
		return IconMenu.setItemNameAndLore(new ItemStack(Material.STONE), ChatColor.GRAY + "Block", new String[] {});
	}
}
