/*
 * Bukkit listener that plays trail effects as a player walks, but only when a move enters a
 * different block. A trail configured for the player's world runs first. The player's own trail,
 * if they have one, runs after it.
 */
package com.calsaren.listeners;

import com.calsaren.EWorld;
import com.calsaren.CalsaRen;
import com.calsaren.Trail;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PlayerMoveEvent implements Listener {

	CalsaRen plugin = CalsaRen.Instance();

	@EventHandler
	public void playerMove(org.bukkit.event.player.PlayerMoveEvent event) {
		Player player = event.getPlayer();
		World world = player.getWorld();
		if(!(blockChange(event)))
			return;
		if(plugin.getPluginConfig().getEWorld(world) != null) {
			EWorld w = plugin.getPluginConfig().getEWorld(world);
			// Returning here also skips the player's own trail below, not just the world trail.
			if(!w.willUse(player))
				return;

			w.getTrail().performEffect(player);
		}
		if(plugin.getPlayerTrail(player) != null) {
			Trail trail = plugin.getPlayerTrail(player);
			trail.performEffect(player);
		}
	}

    /**
     * Whether the move crosses into a different block.
     */
    public boolean blockChange(org.bukkit.event.player.PlayerMoveEvent event) {
        Location loc = event.getFrom();
        // Example: a move from block (10,64,5) to (10,64,6) matches on X and Y, then returns true
        // on Z; a move that stays in (10,64,5) falls through to false.
        if(loc.getBlockX() == event.getTo().getBlockX()) {
            if(loc.getBlockY() == event.getTo().getBlockY()) {
                if(loc.getBlockZ() != event.getTo().getBlockZ())
                    return true;
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }
}
