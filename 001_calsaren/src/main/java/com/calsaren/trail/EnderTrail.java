package com.calsaren.trail;

import com.calsaren.Trail;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class EnderTrail implements Trail {

	@Override
	public String getName() {
		return "ender";
	}

	@Override
	public void preformEffect(Player player) {
		Location loc = player.getLocation().subtract(0, 0.6F, 0);
		loc.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 1);
	}

	@Override
	public boolean canUse(Player player) {
		if (player.hasPermission("trail.ender")) return true;
		return false;
	}

	@Override
	public void setValue(String value) {}

}
