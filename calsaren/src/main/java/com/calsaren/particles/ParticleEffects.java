/*
 * Maps each trail effect onto a Bukkit Particle and sends it through Player.spawnParticle, which
 * shows the particle to that one player only. Trails loop over the online players and call
 * sendToPlayer once for each viewer, so each player gets their own copy of the particles.
 */
package com.calsaren.particles;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * 
 * <code>ParticleEffects</code> - The particles the trails show, each shown to one player at a time
 * 
 */
public enum ParticleEffects {

	HUGE_EXPLOSION(Particle.EXPLOSION_HUGE),
	RED_DUST(Particle.REDSTONE),
	MAGIC_CRIT(Particle.CRIT_MAGIC),
	ENCHANTMENT_TABLE(Particle.ENCHANTMENT_TABLE),
	FIREWORKS_SPARK(Particle.FIREWORKS_SPARK),
	HEART(Particle.HEART),
	LAVA(Particle.LAVA),
	NOTE(Particle.NOTE),
	PORTAL(Particle.PORTAL),
	SLIME(Particle.SLIME),
	SNOWBALL_POOF(Particle.SNOWBALL),
	SPELL(Particle.SPELL),
	SPLASH(Particle.WATER_SPLASH),
	ANGRY_VILLAGER(Particle.VILLAGER_ANGRY),
	DEPTH_SUSPEND(Particle.SUSPENDED_DEPTH);

	private Particle particle;

	ParticleEffects(Particle particle) {
		this.particle = particle;
	}

	public void sendToPlayer(Player player, Location location, float offsetX, float offsetY, float offsetZ, float speed, int count) throws Exception {
		// A viewer in a different world from the location gets nothing; otherwise the arguments
		// are reordered to Bukkit's count, offsets, then speed as the extra value.
		if (player.getWorld().equals(location.getWorld()))
			player.spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, speed);
	}

}
