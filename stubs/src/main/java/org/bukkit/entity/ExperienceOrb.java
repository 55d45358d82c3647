/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class ExperienceOrb extends Entity {
	private int experience;

	public ExperienceOrb(Location location) {
		super(location, EntityType.EXPERIENCE_ORB);
	}

	public void setExperience(int value) {
		experience = value;
	}
}
