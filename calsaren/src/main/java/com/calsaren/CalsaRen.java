package com.calsaren;

import com.calsaren.commandhandler.CommandHandler;
import com.calsaren.listeners.PlayerLeaveEvent;
import com.calsaren.listeners.TrailListener;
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
import com.calsaren.trail.OrbTrail;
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

/**
 * The plugin's main class. It holds the built-in and external trail lists and each player's
 * trails, keyed by player name.
 */
public class CalsaRen extends JavaPlugin {

	/* ArrayList that stores the built-in trails */
	private ArrayList<Trail> trails = new ArrayList<Trail>();

	/* Trails registered by another plugin */
	private ArrayList<Trail> externalTrails = new ArrayList<Trail>();

	/**
	 * This is set first in onEnable. CalsaRenAPI and the TrailListener constructor read it through
	 * Instance().
	 */
	private static CalsaRen instance;

	/* Each player's trails, kept under the player's name */
	private HashMap<String, UPlayer> uPlayers = new HashMap<String, UPlayer>();

	/* Feet trails remembered when their players quit */
	private HashMap<String, Trail> savedTrails = new HashMap<String, Trail>();

	private PTConfig config;

	@Override
	public void onEnable() {
		// This must come before registerEvents, because the TrailListener constructor schedules
		// its task with Instance().
		instance = this;

		try {
			// Errors here are printed, and enabling goes on with whatever trails were already
			// added.
			loadTrails();
		} catch (IOException | InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}

		// This is built after loadTrails so config trail names can match the built-in trails.
		// External trails added later are only matched on a later load().
		config = new PTConfig(this);
		
		saveDefaultConfig();
		registerEvents();

		getCommand("trails").setExecutor(new CommandHandler());
	}

	private void registerEvents() {
		getServer().getPluginManager().registerEvents(new TrailListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerLeaveEvent(), this);
		getServer().getPluginManager().registerEvents(new IconMenu.ClickListener(), this);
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
		trails.add(new OrbTrail());
	}

	@Override
	public void onDisable() {
		saveDefaultConfig();
	}

	public PTConfig getPluginConfig() {
		return config;
	}

	public Trail getPlayerTrail(Player player) {
		return getUPlayer(player).getFeetTrail();
	}

	public static CalsaRen Instance() {
		return instance;
	}

	/*
	 * Returns ALL trails (internal trails and trails added from outer plugins)
	 */
	public ArrayList<Trail> getTrails() {
		// A fresh list is built on each call, with built-in trails first. Name lookups therefore
		// find a built-in trail before an external one with the same name.
		ArrayList<Trail> allTrails = new ArrayList<Trail>();
		for (Trail t : trails) {
			allTrails.add(t);
		}
		for (Trail t : externalTrails) {
			allTrails.add(t);
		}
		return allTrails;
	}

	/*
	 * Returns only the Trails built into CalsaRen, not the trails added by
	 * other plugins
	 */
	public ArrayList<Trail> getTrailsBase() {
		// This is the live list, not a copy, so changes to it change the plugin's trails.
		return trails;
	}

	/*
	 * Returns only the trails added by other plugins, not the trails included
	 * with CalsaRen
	 */
	public ArrayList<Trail> getExternalTrails() {
		return externalTrails;
	}

	public void setPlayerTrail(Player player, Trail trail) {
		getUPlayer(player).setFeetTrail(trail);
	}

	public void removePlayerTrail(Player player) {
		getUPlayer(player).setFeetTrail(null);
	}

	public UPlayer getUPlayer(Player player) {
		// An empty UPlayer is created on first use, so this never returns null.
		if (!uPlayers.containsKey(player.getName()))
			uPlayers.put(player.getName(), new UPlayer());
		return uPlayers.get(player.getName());
	}

	/* Remembers the feet trail of a player who quits */
	public void updatePlayerTrail(Player player, Trail trail) {
		savedTrails.put(player.getName(), trail);
	}

	/* Gives a joining player the remembered feet trail back */
	public void onLogin(Player player) {
		// The entry is removed even when saveReferrals is off, so a saved trail is restored at
		// most once.
		Trail trail = savedTrails.remove(player.getName());
		if (trail != null && config.saveReferrals())
			setPlayerTrail(player, trail);
	}

	/* Returns the trail with this name, or null */
	public Trail getTrail(String name) {
		// The match is case-insensitive, and the first match in getTrails order wins.
		for (Trail t : getTrails())
			if (t.getName().equalsIgnoreCase(name))
				return t;
		return null;
	}

	public IconMenu createFeetMenu(Player player) {
		return createMenu(player, "Feet Trails", "trails ");
	}

	public IconMenu createHeadMenu(Player player) {
		return createMenu(player, "Head Trails", "trails head ");
	}

	/* Returns a menu of the trails the player may use, or null if there is none */
	private IconMenu createMenu(Player player, String title, String command) {
		ArrayList<Trail> usable = new ArrayList<Trail>();
		for (Trail t : getTrails())
			if (t.canUse(player))
				usable.add(t);
		// Callers treat null as "no permission for any trail". An empty list would also give a
		// zero-size inventory.
		if (usable.size() == 0)
			return null;
		return new IconMenu(title, command, usable);
	}

	public void addTrail(Trail trail) {
		externalTrails.add(trail);
	}
	
	public void removeTrail(Trail trail) {
		if(externalTrails.contains(trail))
		externalTrails.remove(trail);
	}

}
