/*
 * Binds a world to a mode string and a trail, and decides per player whether the world's trail
 * applies.
 */
package com.calsaren;

import java.util.Collections;
import java.util.List;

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
			// The substring drops the first 11 characters, so a mode "permission:a.b" yields
			// "a.b".
			String perm = mode.substring(11);

			if (player.hasPermission(perm))
				return true;
			else
				return false;
		}

		// Any mode without "permission" applies to every player.
		return true;
	}

	/* The world's mode and trail, as one entry of the world */
	public List<Arg> getArgs() {
		return Collections.singletonList(new Arg());
	}

	/**
	 * Delegates to the enclosing world, sharing its mode and trail.
	 */
	public class Arg {

		public boolean willUse(Player player) {
			return EWorld.this.willUse(player);
		}

		public Trail getTrail() {
			return trail;
		}
	}

}
