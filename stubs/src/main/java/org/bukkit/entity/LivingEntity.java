/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public LivingEntity(Location location, EntityType type) {
		super(location, type);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Keeps duplicates; Bukkit's returns false when that type is already active.
		return effects.add(effect);
	}
}
