/*
 * Keeps a mob named by the trail value riding on the player's head. The name resolves as an entity
 * type name, then as a numeric id, and falls back to a slime. Feet use swaps this for a MobTrail
 * with the same value.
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
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MobHatTrail extends Trail {
	private String name;
	private static final long serialVersionUID = 1L;

	@Override
	public String getValue() {
		return name;
	}

	@Override
	public String getName() {
		return "mobhat (Name)";
	}

	@Override
	public void performEffect(Player player) {
		try {
			EntityType type = EntityType.fromName(name);
			if (type == null) {
				try {
					int id = Integer.parseInt(name);
					type = EntityType.fromId(id);
				} catch (NumberFormatException e) {}
			}
			if (type == null)
				type = EntityType.SLIME;

			Location loc = player.getEyeLocation();

			// A rider of another type is removed, and the new mob spawns on a later call once the
			// seat is empty; a rider of the matching type is left alone.
			if (player.getPassenger() != null) {
				if (!player.getPassenger().getType().equals(type))
					player.getPassenger().remove();
			} else {
				Entity e = loc.getWorld().spawnEntity(loc, type);
				player.setPassenger(e);
				if (e instanceof LivingEntity)
					((LivingEntity) e).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 40, 40));

				// Each rider is removed after 20 ticks, and because the listener plays head trails
				// every 5 ticks, a new rider is spawned on the next call after removal.
				Bukkit.getScheduler().scheduleSyncDelayedTask(CalsaRen.Instance(), new Runnable() {
					@Override
					public void run() {
						if (e != null)
							if (e.isValid()) {
								e.remove();
							}
					}
				}, 20l);
			}
		} catch (Exception ex) {
			// Any failure replaces the value with "Slime", which also changes the permission node
			// canUse checks.
			name = "Slime";
		}
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.mob." + name);
	}

	@Override
	public void setValue(String value) {
		name = value;
	}

	@Override
	public Trail getAsHead() {
		return this;
	}

	@Override
	public Trail getAsFeet() {
		MobTrail t = new MobTrail();
		t.setValue(getValue());
		return t;
	}

	@Override
	public ItemStack getItem() {
		return IconMenu.setItemNameAndLore(new ItemStack(Material.SKULL_ITEM, 2), ChatColor.GREEN + "Mob", new String[] {});
	}
}
