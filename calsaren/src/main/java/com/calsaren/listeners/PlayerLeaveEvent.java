/*
 * Bukkit listener that, when a player quits, saves their active trail through updatePlayerTrail
 * and then removes it with removePlayerTrail; when a player joins, it passes them to the plugin's
 * onLogin.
 */
package com.calsaren.listeners;

import com.calsaren.CalsaRen;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveEvent implements Listener {

	CalsaRen plugin = CalsaRen.Instance();

	@EventHandler
	public void quit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		if(plugin.getPlayerTrail(player) != null) {
			// The trail is looked up again here, so this update has to run before the removal
			// below.
			plugin.updatePlayerTrail(player, plugin.getPlayerTrail(player));
			plugin.removePlayerTrail(player);
		}
	}

	@EventHandler
	public void join(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		plugin.onLogin(player);
	}

}
