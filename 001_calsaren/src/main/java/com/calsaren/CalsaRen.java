package com.calsaren;

import com.calsaren.commandhandler.CommandHandler;
import com.calsaren.listeners.PlayerMoveEvent;
import com.calsaren.trail.AngryTrail;
import com.calsaren.trail.BlockTrail;
import com.calsaren.trail.CodeTrail;
import com.calsaren.trail.ColorTrail;
import com.calsaren.trail.EnderTrail;
import com.calsaren.trail.ExplosionTrail;
import com.calsaren.trail.FireTrail;
import com.calsaren.trail.FireworkTrail;
import com.calsaren.trail.LavaPopTrail;
import com.calsaren.trail.LoveTrail;
import com.calsaren.trail.MagicTrail;
import com.calsaren.trail.MobTrail;
import com.calsaren.trail.MusicTrail;
import com.calsaren.trail.PortalTrail;
import com.calsaren.trail.SlimeTrail;
import com.calsaren.trail.SmokeTrail;
import com.calsaren.trail.SnowballTrail;
import com.calsaren.trail.SparkTrail;
import com.calsaren.trail.SpellTrail;
import com.calsaren.trail.SplashTrail;
import com.calsaren.trail.VoidTrail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CalsaRen extends JavaPlugin {

	/* ArrayList that stores the built-in trails */
	private ArrayList<Trail> trails = new ArrayList<Trail>();

	/* Trails registered by another plugin */
	private ArrayList<Trail> cTrails = new ArrayList<Trail>();

	private static CalsaRen instance;

	private HashMap<Player, Trail> enabledTrails = new HashMap<Player, Trail>();

	private PTConfig config;

	@Override
	public void onEnable() {
		instance = this;

		try {
			loadTrails();
		} catch (IOException | InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}

		config = new PTConfig(this);
		
		saveDefaultConfig();
		registerEvents();

		getCommand("trails").setExecutor(new CommandHandler());
	}

	private void registerEvents() {
		getServer().getPluginManager().registerEvents(new PlayerMoveEvent(), this);
	}

	private void loadTrails() throws IOException, InstantiationException, IllegalAccessException {
		
		/* Adds all trails to the trails ArrayList */
		trails.add(new FireTrail());
		trails.add(new SmokeTrail());
		trails.add(new EnderTrail());
		trails.add(new ExplosionTrail());
		trails.add(new FireworkTrail());
		trails.add(new MagicTrail());
		trails.add(new SplashTrail());
		trails.add(new SparkTrail());
		trails.add(new MusicTrail());
		trails.add(new PortalTrail());
		trails.add(new SpellTrail());
		trails.add(new LavaPopTrail());
		trails.add(new SnowballTrail());
		trails.add(new SlimeTrail());
		trails.add(new LoveTrail());
		trails.add(new BlockTrail());
		trails.add(new MobTrail());
		trails.add(new ColorTrail());
		trails.add(new AngryTrail());
		trails.add(new VoidTrail());
		trails.add(new CodeTrail());
	}

	@Override
	public void onDisable() {
		saveDefaultConfig();
	}

	public PTConfig getPluginConfig() {
		return config;
	}

	public Trail getPlayerTrail(Player player) {
		if (enabledTrails.containsKey(player))
			return enabledTrails.get(player);
		// else return null if there isnt a trail
		return null;
	}

	public static CalsaRen Instance() {
		return instance;
	}

	/*
	 * Returns ALL trails (internal trails and trails added from outer plugins)
	 */
	public ArrayList<Trail> getTrails() {
		ArrayList<Trail> allTrails = new ArrayList<Trail>();
		for (Trail t : trails) {
			allTrails.add(t);
		}
		for (Trail t : cTrails) {
			allTrails.add(t);
		}
		return allTrails;
	}

	/*
	 * Returns only the Trails built into CalsaRen, not the trails added by
	 * other plugins
	 */
	public ArrayList<Trail> getTrailsBase() {
		return trails;
	}

	/*
	 * Returns only the trails added by other plugins, not the trails included
	 * with CalsaRen
	 */
	public ArrayList<Trail> getExternalTrails() {
		return cTrails;
	}

	public void setPlayerTrail(Player player, Trail trail) {
		if (enabledTrails.containsKey(player))
			enabledTrails.remove(player);

		enabledTrails.put(player, trail);
	}

	public void removePlayerTrail(Player player) {
		if (enabledTrails.containsKey(player))
			enabledTrails.remove(player);
	}

	public void addTrail(Trail trail) {
		cTrails.add(trail);
	}
	
	public void removeTrail(Trail trail) {
		if(cTrails.contains(trail))
		cTrails.remove(trail);
	}

}
