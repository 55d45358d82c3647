/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit;

public enum Particle {
	EXPLOSION_HUGE, REDSTONE, CRIT_MAGIC, ENCHANTMENT_TABLE, FIREWORKS_SPARK, HEART, LAVA, NOTE, PORTAL, SLIME, SNOWBALL, SPELL,
	WATER_SPLASH, VILLAGER_ANGRY, SUSPENDED_DEPTH
}
