/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.LivingEntity;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Only records a line; Bukkit shows the effect to nearby players.
	 */
	public void playEffect(Location location, Effect effect, int data) {
		Bukkit.getServer().record(name + " shows effect " + effect + " (" + data + ") at " + location);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.EXPERIENCE_ORB ? new ExperienceOrb(location) : new LivingEntity(location, type);
		Bukkit.getServer().record(name + " spawns " + entity + " at " + location);
		return entity;
	}
}
