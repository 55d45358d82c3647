/*
 * A trail that spawns a mob of the configured type name at the player and schedules its removal 20
 * ticks later. The same name selects the permission node, and the head variant is a MobHatTrail
 * given that name.
 */
package com.calsaren.trail;

import com.calsaren.IconMenu;
import com.calsaren.CalsaRen;
import com.calsaren.Trail;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MobTrail extends Trail {
	private String name;

	@Override
	public String getName() {
		return "mob (Name)";
	}

	@Override
	public void performEffect(Player player) {
		final Location loc = player.getLocation();
		Entity spawned = null;
		try {
			spawned = loc.getWorld().spawnEntity(loc, EntityType.fromName(name));
		} catch (Exception ex) {
			// When the spawn throws, no mob appears this time and name becomes Bat, which later
			// spawns and canUse's permission check then use.
			name = "Bat";
		}
		final Entity finalEntity = spawned;
		// Remove the spawned mob again after one second (20 ticks)
		Bukkit.getScheduler().scheduleSyncDelayedTask(CalsaRen.Instance(),
				new Runnable() {
					@Override
					public void run() {
						// Null when the spawn failed, so there is nothing to remove.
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

	@Override
	public String getValue() {
		return name;
	}

	@Override
	public Trail getAsHead() {
		MobHatTrail t = new MobHatTrail();
		t.setValue(getValue());
		return t;
	}

	@Override
	public Trail getAsFeet() {
		return this;
	}

	@Override
	public ItemStack getItem() {
		return IconMenu.setItemNameAndLore(new ItemStack(Material.SKULL_ITEM), ChatColor.GREEN + "Mob", new String[0]);
	}
}
