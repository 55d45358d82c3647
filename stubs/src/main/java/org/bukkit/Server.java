/*
 * Stand-in for the Bukkit server API: the server, with worlds, online players, a console,
 * a scheduler and one loaded plug-in. The calls below the API members (join, move, tick, ...)
 * are what the console and the tests do in the players' place. What happens is recorded
 * as readable lines, taken with take().
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final List<String> log = new ArrayList<String>();

	/** A server whose plug-ins keep their data under folder/plugins, with the world "world". */
	public Server(File folder) {
		this.folder = folder;
		worlds.put("world", new World("world"));
		Bukkit.setServer(this);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Loads the plug-in whose plugin.yml the class loader holds, registers its commands and enables it. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) description.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand((String) entry.getKey());
			commands.put(command.getName(), command);
			for (Object alias : (List<?>) ((Map<?, ?>) entry.getValue()).get("aliases"))
				commands.put(alias.toString(), command);
		}
		plugins.add(plugin);
		record("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			record("Disabling " + plugin.getName());
			plugin.onDisable();
		}
		plugins.clear();
	}

	/** A player joins; "op" among the permissions makes the player an operator. */
	public Player join(String name, String... permissions) {
		Player player = new Player(name, new Location(worlds.get("world"), 0.5, 64, 0.5), Arrays.asList(permissions));
		players.put(name.toLowerCase(), player);
		record(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) {
		Player player = getPlayer(name);
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(name.toLowerCase());
		record(player.getName() + " left the game");
	}

	public void move(String name, double x, double y, double z) {
		Player player = getPlayer(name);
		Location to = new Location(player.getWorld(), x, y, z);
		pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
		player.teleport(to);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			scheduler.tick();
	}

	/** A click on a slot of the player's open inventory; an uncancelled click takes the item out. */
	public void click(String name, int slot) {
		Player player = getPlayer(name);
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			record(name + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && slot >= 0 && slot < inventory.getSize() && inventory.getItem(slot) != null) {
			record(name + " takes " + inventory.getItem(slot) + " out of " + inventory.getTitle());
			inventory.setItem(slot, null);
		}
	}

	public void record(String line) {
		log.add(ChatColor.stripColor(line));
	}

	/** The lines recorded since the last take. */
	public List<String> take() {
		List<String> lines = new ArrayList<String>(log);
		log.clear();
		return lines;
	}
}
