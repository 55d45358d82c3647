/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType();
}
