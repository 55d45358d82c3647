package com.calsaren.api;

import com.calsaren.PTConfig;
import com.calsaren.CalsaRen;
import com.calsaren.Trail;

import org.bukkit.entity.Player;

public class CalsaRenAPI {

	public static CalsaRen getPlugin() {
		return CalsaRen.Instance();
	}

	public static void setTrailForPlayer(Player player, Trail trail) {
		CalsaRen.Instance().setPlayerTrail(player, trail);
	}

	public static void registerCustomTrail(Trail trail) {
		CalsaRen.Instance().addTrail(trail);
	}
	
	public static void removeCustomTrail(Trail trail) {
		CalsaRen.Instance().removeTrail(trail);
	}
	
	public static PTConfig getCalsaRenConfiguration() {
		return CalsaRen.Instance().getPluginConfig();
	}

}
