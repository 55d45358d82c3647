package com.calsaren.api;

import com.calsaren.EWorld;
import com.calsaren.PTConfig;
import com.calsaren.CalsaRen;
import com.calsaren.Trail;
import com.calsaren.UPlayer;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * 
 * <code>CalsaRenAPI</code> - Contains methods for performing actions on CalsaRen 
 * 
 */
public class CalsaRenAPI {
	
	/** 
	 * @return The current instance of CalsaRen
	 */
	public static CalsaRen getPlugin() {
		// This is null until CalsaRen's onEnable has run, and every method here goes through it.
		return CalsaRen.Instance();
	}
	/**
	 * @param player 
	 * @return The UPlayer for this player
	 */
	public static UPlayer getUPlayer(Player player) {
		// A UPlayer is created if the player has none yet.
		return CalsaRen.Instance().getUPlayer(player);
	}
	/**
	 * Sets the feet trail of this player
	 * @param player
	 * @param trail
	 */
	public static void setTrailForPlayer(Player player, Trail trail) {
		CalsaRen.Instance().setPlayerTrail(player, trail);
	}
	/**
	 * Registers a custom trail
	 * @param trail
	 */
	public static void registerCustomTrail(Trail trail) {
		// The trail goes to the end of the external list, after the built-ins. It shows in menus
		// and name lookups straight away.
		CalsaRen.Instance().addTrail(trail);
	}
	/**
	 * Removes a custom trail
	 * @param trail
	 */
	public static void removeCustomTrail(Trail trail) {
		CalsaRen.Instance().removeTrail(trail);
	}
	/**
	 * @return The instance of CalsaRen configuration
	 */
	public static PTConfig getCalsaRenConfiguration() {
		return CalsaRen.Instance().getPluginConfig();
	}
	/**
	 * Returns a trail from the trail list
	 * @param name Name of Trail
	 */
	public static Trail getTrail(String name) {
		// The lookup is case-insensitive and checks built-in trails first. Returns null if no
		// trail matches.
		return CalsaRen.Instance().getTrail(name);
	}
	/**
	 * Returns the EWorld for this world
	 * @param w
	 */
	public static EWorld getEWorld(World w) {
		// Null for a world with no loaded globalTrails entry.
		return CalsaRen.Instance().getPluginConfig().getEWorld(w);
	}

}
