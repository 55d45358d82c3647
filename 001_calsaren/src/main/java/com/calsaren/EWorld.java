package com.calsaren;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class EWorld {

	private World world;
	private String mode;
	private Trail trail;

	public EWorld(World world, String mode, Trail trail) {
		this.world = world;
		this.mode = mode;
		this.trail = trail;
	}

	public World getWorld() {
		return world;
	}

	public String getMode() {
		return mode;
	}

	public Trail getTrail() {
		return trail;
	}

	public boolean willUse(Player player) {

		if (mode.contains("permission")) {
			String perm = mode.substring(11);

			if (player.hasPermission(perm))
				return true;
			else
				return false;
		}

		return true;
	}

}
