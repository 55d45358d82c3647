package com.calsaren.trail;

import com.calsaren.CalsaRen;
import com.calsaren.Trail;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class MobTrail implements Trail {
	private String name;

	@Override
	public String getName() {
		return "mob (Name)";
	}

	@Override
	public void preformEffect(Player player) {
		final Location loc = player.getLocation();
		Entity spawned = null;
		try {
			spawned = loc.getWorld().spawnEntity(loc, EntityType.fromName(name));
		} catch (Exception ex) {
			name = "Bat";
		}
		final Entity finalEntity = spawned;
		// Remove the spawned mob again after one second (20 ticks)
		Bukkit.getScheduler().scheduleSyncDelayedTask(CalsaRen.Instance(),
				new Runnable() {
					@Override
					public void run() {
						if (finalEntity != null) {
							finalEntity.remove();
						}
					}
				}, 20L);
	}

	@Override
	public boolean canUse(Player player) {
		if (player.hasPermission("trail.mob." + name))
			return true;
		return false;
	}

	@Override
	public void setValue(String value) {
		this.name = value;
	}
}
