/*
 * Spawns a mob of a configurable type at a player and removes it after a short delay through a
 * sync task on the plugin instance. The stored string is resolved first as an entity name, then as
 * a numeric type ID, and finally defaults to a bat. The same string forms the permission node
 * trail.mob.<value>. Head placement copies the value into a new MobHatTrail, while feet placement
 * reuses this instance.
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

public class MobTrail extends Trail {

	private static final long serialVersionUID = 1L;
	private String name;

	@Override
	public String getValue() {
		return name;
	}

	@Override
	public String getName() {
		return "mob (Name)";
	}

	@Override
	public void performEffect(Player player) {
		Location loc = player.getLocation().add(0, 0.5, 0);
		Entity e = null;

		try {
			// Example: a valid entity name resolves here directly. A digit string fails by name,
			// parses, and is looked up by ID. An unknown word throws NumberFormatException, which
			// is swallowed, and the type ends as BAT.
			EntityType type = EntityType.fromName(name);
			if(type==null) {
				try {
					int id = Integer.parseInt(name);
					type = EntityType.fromId(id);
				}catch(NumberFormatException nfe) {}
			}
			if(type==null) {
				type = EntityType.BAT;
			}
			
			e = loc.getWorld().spawnEntity(loc, type);
			// Living mobs get damage resistance for 40 ticks at amplifier 40, so they survive
			// until the removal task runs.
			if(e instanceof LivingEntity) {
				((LivingEntity)e).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 40, 40));
			}
		}catch(Exception ex) {
			// If spawning throws, the stored value itself is rewritten to "Bat", so getValue,
			// canUse and later effects use that name. e stays null, so the removal task does
			// nothing.
			name = "Bat";
		}

		// Remove the spawned mob again after 20 ticks
		final Entity er = e;
		Bukkit.getScheduler().scheduleSyncDelayedTask(CalsaRen.Instance(), new Runnable() {
			public void run() {
				if(er!=null && er.isValid()) er.remove();
			}
		}, 20);
	}

	@Override
	public boolean canUse(Player player) {
		return player.hasPermission("trail.mob."+name);
	}

	@Override
	public void setValue(String value) {
		this.name=value;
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
		return IconMenu.setItemNameAndLore(new ItemStack(Material.SKULL_ITEM), ChatColor.GREEN+"Mob", new String[0]);
	}
}
