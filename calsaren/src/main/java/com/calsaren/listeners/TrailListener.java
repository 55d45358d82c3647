/*
 * Drives the trails. A repeating task plays each online player's head trail every 5 ticks, while
 * feet trails and the world's configured trails play only on moves that cross into another block.
 * It also clears both stored trails on join when the config's saveReferrals flag is off.
 */
package com.calsaren.listeners;

import com.calsaren.EWorld;
import com.calsaren.CalsaRen;
import com.calsaren.UPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class TrailListener implements Listener {

	public TrailListener() {
		// The repeating task starts when the listener is constructed, after a 5-tick delay.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(CalsaRen.Instance(), new Runnable() {
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					onTick(p);
				}
			}
		}, 5l, 5l);
	}

	public void onTick(Player player) {
		UPlayer uplayer = CalsaRen.Instance().getUPlayer(player);
		if (uplayer.getHeadTrail() != null) {
			uplayer.getHeadTrail().performEffect(player);
		}
	}

	@EventHandler
	public void onExperienceGain(PlayerExpChangeEvent event) {
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (!CalsaRen.Instance().getPluginConfig().saveReferrals()) {
			UPlayer up = CalsaRen.Instance().getUPlayer(e.getPlayer());
			up.setFeetTrail(null);
			up.setHeadTrail(null);
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		final Player player = e.getPlayer();
		final World world = player.getWorld();

		// Reduce Lag
		CalsaRen main = CalsaRen.Instance();
		if (!blockChange(e.getFrom(), e.getTo()))
			return;

		// EWorld
		EWorld w = main.getPluginConfig().getEWorld(world);
		if (w != null)
			for (EWorld.Arg a : w.getArgs()) {
				// Each configured world entry decides for each player whether it applies, and
				// entries without a trail are skipped.
				if (!a.willUse(player))
					continue;
				if (a.getTrail() != null)
					a.getTrail().performEffect(player);
			}

		// UPlayer
		UPlayer uplayer = main.getUPlayer(player);
		if (uplayer.getFeetTrail() != null)
			uplayer.getFeetTrail().performEffect(player);
	}

	public boolean blockChange(final Location from, final Location to) {
		// Because only block coordinates are compared, moving from x 10.2 to 10.9 is ignored,
		// while moving from 10.9 to 11.1 counts as a change.
		if (from.getBlockX() == to.getBlockX() && from.getBlockY() == to.getBlockY() && from.getBlockZ() == to.getBlockZ())
			return false;
		return true;
	}
}
