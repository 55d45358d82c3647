/*
 * Spawns ten orbs holding zero experience, scattered around a player, and collects them in a list.
 * A delayed sync task on the plugin instance removes them, so the trail shows orbs without
 * granting experience. It registers as "orb" with the permission trail.orb. It keeps no value, and
 * one instance serves as head and feet trail.
 */
package com.calsaren.trail;

import com.calsaren.IconMenu;
import com.calsaren.CalsaRen;
import com.calsaren.Trail;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class OrbTrail extends Trail {

	private static final long serialVersionUID = 1L;

	@Override
	public String getValue() {
		return null;
	}

	@Override
	public void setValue(String value) { }

	@Override
	public String getName() {
		return "orb";
	}

	@Override
	public void performEffect(Player player) {
		Location loc;
		Location center = player.getLocation().add(0, 0.5, 0);
		Random r = new Random();
		List<Entity> orbs = new ArrayList<Entity>();
		for(int i = 0; i < 10; i++) {
			// Each coordinate is the center minus (random - 0.5) * 2, an offset in (-1,1]. For
			// example, a draw of 0.25 gives (0.25 - 0.5) * 2 = -0.5, so the orb lands half a block
			// in the positive direction.
			loc = new Location(center.getWorld(), center.getX()-(r.nextFloat()-0.5)*2, center.getY()-(r.nextFloat()-0.5)*2, center.getZ()-(r.nextFloat()-0.5)*2);
			// The cast relies on spawnEntity returning an ExperienceOrb for the EXPERIENCE_ORB
			// type.
			ExperienceOrb e = (ExperienceOrb)loc.getWorld().spawnEntity(loc, EntityType.EXPERIENCE_ORB);

			e.setExperience(0);
			// The orbs are kept so the delayed task removes exactly the ones this call created.
			orbs.add(e);
		}
		// Remove the spawned orbs again after 30 ticks
		Bukkit.getScheduler().scheduleSyncDelayedTask(CalsaRen.Instance(), new Runnable() {
			public void run() {
				for(Entity orb: orbs) {
					// Orbs that are already invalid, such as removed ones, are skipped rather than
					// removed twice.
					if(orb!=null && orb.isValid()) orb.remove();
				}
			}
		}, 30);
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.orb");
	}

	@Override
	public ItemStack getItem() {
		return IconMenu.setItemNameAndLore(new ItemStack(Material.EXP_BOTTLE), ChatColor.GREEN+"Orb", new String[0]);
	}
	@Override
	public Trail getAsHead() {
		return this;
	}
	@Override
	public Trail getAsFeet() {
		return this;
	}
}
