/*
 * A trail that plays the step-sound effect for a numeric block ID just below the player's
 * location. The ID comes from setValue and also selects the permission node, and the same object
 * serves as both the head and feet variant.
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

	@Override
	public String getName() {
		return "block (ID)";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getLocation().subtract(0, 0.3F, 0);
		// Fall back to block ID 1 when the configured ID is unknown or not a block
		Material material = Material.getMaterial(ID);
		if (material == null || !material.isBlock()) {
			// The field itself is overwritten, so an invalid ID stays replaced by 1 for later
			// calls and for canUse's permission node.
			ID = 1;
		}
		loc.getWorld().playEffect(loc, Effect.STEP_SOUND, ID);
	}

	@Override
	public boolean canUse(Player player) {
		if (player.hasPermission("trail.block." + ID))
			return true;
		return false;
	}

	@Override
	public void setValue(String value) {
		try {
			this.ID = Integer.parseInt(value);
		} catch (Exception ex) {
			// A non-numeric value such as "abc" becomes ID 1 instead of throwing.
			this.ID = 1;
		}
	}

	@Override
	public String getValue() {
		return ID + "";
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
		return IconMenu.setItemNameAndLore(new ItemStack(Material.STONE), ChatColor.GRAY + "Block", new String[0]);
	}
}
