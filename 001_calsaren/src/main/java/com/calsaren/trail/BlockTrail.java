package com.calsaren.trail;

import com.calsaren.Trail;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class BlockTrail implements Trail {
	private int ID;

	@Override
	public String getName() {
		return "block (ID)";
	}

	@Override
	public void preformEffect(Player player) {
		Location loc = player.getLocation().subtract(0, 0.3F, 0);
		// Fall back to block ID 1 when the configured ID is unknown or not a block
		Material material = Material.getMaterial(ID);
		if (material == null || !material.isBlock()) {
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
			this.ID = 1;
		}
	}
}
