/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit;

/** The materials CalsaRen names, with the game's ids. */
public enum Material {
	STONE(1), WATER(8), LAVA(10), TNT(46), OBSIDIAN(49), FIRE(51), PORTAL(90), COAL(263), STICK(280), FLINT(318), REDSTONE(331),
	WATER_BUCKET(326), LAVA_BUCKET(327), SNOW_BALL(332), BOOK(340), SLIME_BALL(341), INK_SACK(351), ENDER_PEARL(368),
	BLAZE_POWDER(377), EYE_OF_ENDER(381), EXP_BOTTLE(384), FIREBALL(385), SKULL_ITEM(397), FIREWORK(401), NAME_TAG(421),
	GREEN_RECORD(2257);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * Unlisted ids give null here, while Bukkit knows every id.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values())
			if (material.id == id)
				return material;
		return null;
	}

	/** Ids below 256 are blocks, the rest items. */
	public boolean isBlock() {
		return id < 256;
	}

	/** Water, lava, fire and the portal are blocks only: an item stack of them is empty. */
	public boolean hasItemForm() {
		return this != WATER && this != LAVA && this != FIRE && this != PORTAL;
	}
}
