/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

/**
 * A concrete class here, unlike Bukkit's Player interface; messages and particles are only
 * recorded in the server log, with particle offsets ignored.
 */
public class Player extends HumanEntity implements CommandSender {
	private final String name;
	private final List<String> permissions;

	/** A player with these permissions; "op" among them gives all. */
	public Player(String name, Location location, List<String> permissions) {
		super(location, EntityType.PLAYER);
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains("op") || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().record(name + " is told: " + message);
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		Bukkit.getServer().record(name + " sees " + particle + " x" + count + " at " + location);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	@Override
	public String toString() {
		return name;
	}
}
