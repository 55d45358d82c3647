/*
 * Loads the globalTrails config section into one EWorld per world that is loaded, resolving trail
 * names against the plugin's trails, and looks entries up by world.
 */
package com.calsaren;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class PTConfig {

	public CalsaRen plugin;
	private ArrayList<EWorld> eWorlds = new ArrayList<EWorld>();

	public PTConfig(CalsaRen plugin) {
		this.plugin = plugin;
		load();
	}

	public void load() {
		plugin.reloadConfig();
		// Clearing first keeps a repeated load from duplicating entries.
		eWorlds.clear();

		for (String world : plugin.getConfig().getConfigurationSection("globalTrails").getKeys(false)) {

			try {
				String mode = plugin.getConfig().getString("globalTrails." + world + ".mode");

				Trail trail = null;

				String trailName = plugin.getConfig().getString("globalTrails." + world + ".trail");

				// Without a break the last matching trail wins; the trail stays null if no name
				// matches. Trails must already be registered, which CalsaRen.onEnable does before
				// building this object.
				for (Trail t : plugin.getTrails())
					if (t.getName().equalsIgnoreCase(trailName))
						trail = t;

				World w = Bukkit.getWorld(world);

				// Worlds named in the config but not loaded are skipped.
				if (w != null) {
					eWorlds.add(new EWorld(w, mode, trail));
				}

			} catch (IllegalArgumentException e) {
			}
		}
	}

	public EWorld getEWorld(World world) {
		for (EWorld e : eWorlds)
			if (e.getWorld().equals(world))
				return e;

		return null;
	}

	public boolean allowChestMenu() {
		return plugin.getConfig().getBoolean("allowChestMenu");
	}

	/**
	 * Read from the live config on each call.
	 */
	public boolean saveReferrals() {
		return plugin.getConfig().getBoolean("saveReferrals");
	}

}
