/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private static int spawned;
	private final int id = ++spawned;
	private final EntityType type;
	private Location location;
	private Entity passenger;
	private boolean valid = true;

	public Entity(Location location, EntityType type) {
		this.location = location.clone();
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}

	/** A new Location each call, as Bukkit's. */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always moves and returns true, unlike Bukkit, which returns false for an entity that is dead
	 * or carries a passenger.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Entity getPassenger() {
		return passenger != null && passenger.isValid() ? passenger : null;
	}

	public boolean setPassenger(Entity passenger) {
		this.passenger = passenger;
		Bukkit.getServer().record(passenger + " rides on " + this);
		return true;
	}

	public boolean isValid() {
		return valid;
	}

	public void remove() {
		valid = false;
		Bukkit.getServer().record(getWorld().getName() + " removes " + this);
	}

	@Override
	public String toString() {
		return type + " #" + id;
	}
}
