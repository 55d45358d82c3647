/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.entity;

/** The player, the experience orb and the mobs, with the game's names and ids. */
public enum EntityType {
	/**
	 * Only players, orbs and mobs are listed, unlike Bukkit, which also has items, arrows, boats
	 * and more, so fromName and fromId give null for those.
	 */
	PLAYER("player", -1), EXPERIENCE_ORB("xp_orb", 2), ELDER_GUARDIAN("elder_guardian", 4), WITHER_SKELETON("wither_skeleton", 5),
	STRAY("stray", 6), HUSK("husk", 23), ZOMBIE_VILLAGER("zombie_villager", 27), SKELETON_HORSE("skeleton_horse", 28),
	ZOMBIE_HORSE("zombie_horse", 29), DONKEY("donkey", 31), MULE("mule", 32), EVOKER("evocation_illager", 34), VEX("vex", 35),
	VINDICATOR("vindication_illager", 36), CREEPER("creeper", 50), SKELETON("skeleton", 51), SPIDER("spider", 52),
	GIANT("giant", 53), ZOMBIE("zombie", 54), SLIME("slime", 55), GHAST("ghast", 56), PIG_ZOMBIE("zombie_pigman", 57),
	ENDERMAN("enderman", 58), CAVE_SPIDER("cave_spider", 59), SILVERFISH("silverfish", 60), BLAZE("blaze", 61),
	MAGMA_CUBE("magma_cube", 62), ENDER_DRAGON("ender_dragon", 63), WITHER("wither", 64), BAT("bat", 65), WITCH("witch", 66),
	ENDERMITE("endermite", 67), GUARDIAN("guardian", 68), SHULKER("shulker", 69), PIG("pig", 90), SHEEP("sheep", 91),
	COW("cow", 92), CHICKEN("chicken", 93), SQUID("squid", 94), WOLF("wolf", 95), MUSHROOM_COW("mooshroom", 96),
	SNOWMAN("snowman", 97), OCELOT("ocelot", 98), IRON_GOLEM("villager_golem", 99), HORSE("horse", 100),
	RABBIT("rabbit", 101), POLAR_BEAR("polar_bear", 102), LLAMA("llama", 103), PARROT("parrot", 105),
	VILLAGER("villager", 120);

	private final String name;
	private final int id;

	EntityType(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public static EntityType fromName(String name) {
		for (EntityType type : values())
			if (type.name.equalsIgnoreCase(name))
				return type;
		return null;
	}

	public static EntityType fromId(int id) {
		for (EntityType type : values())
			if (type.id == id && id >= 0)
				return type;
		return null;
	}
}
