/*
 * Tests the plug-in end to end through the org.bukkit Server class. Each test starts a fresh
 * server in a temporary folder, loads the plug-in from plugin.yml, joins alice with op and bob
 * with no permissions, then issues commands, moves, ticks, clicks and quits. Each helper follows
 * its action with take(), which returns the recorded lines and clears them, so each assertion sees
 * only what the last action produced. Assertions check those lines and also query CalsaRen and
 * CalsaRenAPI directly.
 */
package com.calsaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calsaren.api.CalsaRenAPI;
import com.calsaren.trail.FireTrail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives CalsaRen on the stand-in server as the console does: join, type, move, tick, click, quit.
 */
class CalsaRenTest {

	/**
	 * JUnit gives each test a new empty directory, so a config.yml written in one test never
	 * reaches another.
	 */
	@TempDir
	File folder;

	private Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder);
		server.loadPlugin(getClass().getClassLoader());
		server.join("alice", "op");
		server.join("bob");
		// Clears the enable and join lines, so every test starts with an empty log.
		server.take();
	}

	/**
	 * The lines returned include messages to other players and world effects caused by the
	 * command, not just replies to the typist.
	 */
	private List<String> type(String player, String command) {
		server.getPlayer(player).performCommand(command);
		return server.take();
	}

	private List<String> console(String command) {
		server.dispatchCommand(server.getConsoleSender(), command);
		return server.take();
	}

	/**
	 * Every move is at height 64, the join height, so only x and z change; Server.move fires the
	 * event before the player is moved.
	 */
	private List<String> move(String player, double x, double z) {
		server.move(player, x, 64, z);
		return server.take();
	}

	private List<String> tick(int ticks) {
		server.tick(ticks);
		return server.take();
	}

	/**
	 * Overwrites config.yml and reloads it from the console; the check fails at once if the reload
	 * reply is not the first line, before later asserts can mislead.
	 */
	private void config(String yaml) throws IOException {
		Files.write(new File(folder, "plugins/CalsaRen/config.yml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
		assertEquals("console is told: Config Reloaded", console("trails reload").get(0));
	}

	/**
	 * Counts lines by prefix: for example, three lines of which two start with "world spawns PIG"
	 * give 2.
	 */
	private static int count(List<String> lines, String start) {
		int n = 0;
		for (String line : lines)
			if (line.startsWith(start))
				n++;
		return n;
	}

	/**
	 * Passes the whole list as the failure message, so a missing line can be looked for among the
	 * lines that were recorded.
	 */
	private static void assertHas(List<String> lines, String line) {
		assertTrue(lines.contains(line), lines.toString());
	}

	@Test
	void startWritesTheDefaultConfigAndStopDisables() throws Exception {
		File config = new File(folder, "plugins/CalsaRen/config.yml");
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("allowChestMenu: true"));
		assertEquals(22, CalsaRen.Instance().getTrailsBase().size());
		// Each of the four command names must print the same nine /trail help lines.
		for (String alias : new String[] { "trails", "t", "tra", "trail" })
			assertEquals(9, count(type("alice", alias + " help"), "alice is told: /trail"));
		// Deleting the file first is what lets the final exists() prove that disabling writes the
		// config again.
		assertTrue(config.delete());
		server.stop();
		assertEquals("Disabling CalsaRen", server.take().get(0));
		assertTrue(config.exists());
	}

	@Test
	void helpNeedsItsPermission() {
		List<String> help = type("alice", "trails help");
		// The ten lines are the nine /trail lines counted in the first test plus one more.
		assertEquals(10, help.size());
		assertHas(help, "alice is told: /trail help - Displays this page");
		assertEquals("bob is told: Sorry, you do not have permission to run this command", type("bob", "trails help").get(0));
	}

	@Test
	void listNumbersTheBuiltInTrails() {
		List<String> list = type("alice", "trails list");
		assertEquals("alice is told: Trail list...", list.get(0));
		assertEquals("alice is told: 1. fire", list.get(1));
		// Index n holds trail n because the header takes index 0, so the 22 built-in trails make
		// 23 lines.
		assertEquals("alice is told: 22. orb", list.get(22));
		assertEquals(23, list.size());
	}

	@Test
	void playerSetsOwnFeetTrail() {
		assertEquals("alice is told: You now have the fire trail!", type("alice", "trails fire").get(0));
		assertEquals("alice is told: You now have the block trail with type 1!", type("alice", "trails block 1").get(0));
		// Valued trails are named like "block (ID)", whatever value was given.
		assertEquals("block (ID)", CalsaRen.Instance().getPlayerTrail(server.getPlayer("alice")).getName());
		// A valued trail given without a value only asks for the value and sets nothing.
		assertEquals("alice is told: Please enter the (Name) for the mob trail", type("alice", "trails mob").get(0));
		assertEquals("bob is told: You do not have permission to use this trail!", type("bob", "trails fire").get(0));
		assertNull(CalsaRen.Instance().getPlayerTrail(server.getPlayer("bob")));
		// dan holds only trail.block.5, so block 5 is allowed and block 6 is refused, and the
		// refused call leaves value 5 in place.
		server.join("dan", "trail.block.5");
		server.take();
		assertEquals("dan is told: You now have the block trail with type 5!", type("dan", "trails block 5").get(0));
		assertEquals("dan is told: You do not have permission to use this trail!", type("dan", "trails block 6").get(0));
		assertEquals("5", CalsaRen.Instance().getPlayerTrail(server.getPlayer("dan")).getValue());
	}

	@Test
	void otherSetsAPlayersFeetTrail() {
		server.join("carol", "trail.smoke");
		server.take();
		List<String> lines = type("alice", "trails carol smoke");
		assertHas(lines, "carol is told: Your trail has been set to the smoke trail!");
		assertHas(lines, "alice is told: Player carol now has the smoke trail!");
		// The effect lands at carol's old spot raised half a block, (0.5, 64.5, 0.5), because the
		// move event fires before she is moved.
		assertHas(move("carol", 3, 3), "world shows effect SMOKE (1) at (0.5, 64.5, 0.5)");
		// When another sender sets a trail, the target's own permissions still decide: carol holds
		// trail.smoke but not trail.fire.
		assertHas(console("trails carol fire"), "console is told: Player carol does not have permission to use this trail!");
		assertEquals("console is told: Invalid Trail or Player", console("trails nobody fire").get(0));
		assertEquals("console is told: /trail <player> <trail>", console("trails carol").get(0));
		server.join("dan", "trail.block.5");
		server.take();
		assertHas(console("trails dan block 5"), "console is told: Player dan now has the block trail with type 5!");
		assertHas(console("trails dan block 6"), "console is told: Player dan does not have permission to use this trail!");
	}

	@Test
	void offTurnsTheFeetTrailOff() {
		type("alice", "trails fire");
		assertEquals("alice is told: You no longer have a feet trail!", type("alice", "trails off").get(0));
		// A move into another block recording nothing proves that no feet trail is left.
		assertEquals(0, move("alice", 3, 3).size());
		type("alice", "trails bob fire");
		List<String> lines = console("trails off bob");
		assertHas(lines, "bob is told: Your feet trail has been turned off");
		assertHas(lines, "console is told: bob's feet Trail has been turned off");
		assertNull(CalsaRen.Instance().getPlayerTrail(server.getPlayer("bob")));
		assertEquals("console is told: Unable to find Player nobody", console("trails off nobody").get(0));
		assertEquals("console is told: /trail off <player>", console("trails off").get(0));
		// Turning off another player's trail needs a permission that bob lacks.
		assertEquals("bob is told: Sorry, you do not have permission to run this command", type("bob", "trails off alice").get(0));
	}

	@Test
	void headSetsAHeadTrail() {
		assertEquals("alice is told: You now have the heart trail!", type("alice", "trails head heart").get(0));
		assertEquals("alice is told: You now have the mob trail with type Pig!", type("alice", "trails head mob Pig").get(0));
		// The stored head trail is named mobhat, not mob, so the head form of a valued trail can
		// be a different trail from its feet form.
		assertTrue(CalsaRen.Instance().getUPlayer(server.getPlayer("alice")).getHeadTrail().getName().startsWith("mobhat"));
		List<String> lines = console("trails head alice smoke");
		assertHas(lines, "alice is told: Your trail has been set to the smoke trail!");
		assertHas(lines, "console is told: Player alice now has the smoke trail!");
		assertEquals("console is told: Invalid Trail or Player", console("trails head nobody smoke").get(0));
		assertEquals("bob is told: You do not have permission to use this trail!", type("bob", "trails head smoke").get(0));
		// Mob values are checked one value at a time, as block values are: trail.mob.Pig allows
		// Pig only, whether dan or the console makes the request.
		server.join("dan", "trail.mob.Pig");
		server.take();
		assertEquals("dan is told: You now have the mob trail with type Pig!", type("dan", "trails head mob Pig").get(0));
		assertEquals("dan is told: You do not have permission to use this trail!", type("dan", "trails head mob Cow").get(0));
		assertHas(console("trails head dan mob Pig"), "console is told: Player dan now has the mob trail with type Pig!");
		assertHas(console("trails head dan mob Cow"), "console is told: Player dan does not have permission to use this trail!");
	}

	@Test
	void headOffTurnsTheHeadTrailOff() {
		type("alice", "trails head smoke");
		assertEquals("alice is told: You no longer have a head trail!", type("alice", "trails head off").get(0));
		// Ten ticks cover two five-tick head intervals, so an empty log proves the head trail has
		// stopped.
		assertEquals(0, tick(10).size());
		type("alice", "trails head bob smoke");
		List<String> lines = console("trails head off bob");
		assertHas(lines, "console is told: bob's head Trail has been turned off");
		assertEquals(0, tick(10).size());
		assertEquals("console is told: Unable to find Player nobody", console("trails head off nobody").get(0));
	}

	@Test
	void menuClickSelectsTheTrail() {
		List<String> opened = type("alice", "trails");
		// The opening is recorded with the menu title and then each slot and display name, in the
		// order of the trail list.
		assertTrue(opened.get(0).startsWith("alice opens Feet Trails: 0 Fire, 1 Smoke, 2 Ender"), opened.toString());
		Inventory menu = server.getPlayer("alice").getOpenInventory();
		// All 22 slots must hold an icon, one for each built-in trail.
		for (int slot = 0; slot < 22; slot++)
			assertTrue(menu.getItem(slot) != null, "slot " + slot + " of " + opened);
		// Slot 1 is Smoke; the listener closes the menu before it runs the command, so the close
		// line comes first.
		server.click("alice", 1);
		List<String> clicked = server.take();
		assertEquals("alice closes Feet Trails", clicked.get(0));
		assertHas(clicked, "alice is told: You now have the smoke trail!");
		// The icon is still in slot 1 because the listener cancels the click, and Server.click
		// only takes items out on uncancelled clicks.
		assertEquals("Smoke", ChatColor.stripColor(menu.getItem(1).getItemMeta().getDisplayName()));
		type("alice", "trails head");
		// Slot 15 of the head menu is the block trail; the command uses only the first word of
		// "block (ID)", so the click just asks for the ID.
		server.click("alice", 15);
		assertHas(server.take(), "alice is told: Please enter the (ID) for the block trail");
		type("alice", "trails head");
		// A click in the head menu sets the head trail, not the feet trail.
		server.click("alice", 0);
		assertEquals("fire", CalsaRen.Instance().getUPlayer(server.getPlayer("alice")).getHeadTrail().getName());
	}

	@Test
	void menuRulesForClicksPermissionsConsoleAndConfig() throws Exception {
		server.join("carol", "trail.smoke", "trail.heart");
		server.take();
		// carol's menu lists only the trails she may use, numbered from slot 0, with heart showing
		// as Love.
		assertEquals("carol opens Feet Trails: 0 Smoke, 1 Love", type("carol", "trails").get(0));
		// The menu has (2 + 8) / 9 * 9 = 9 slots; slot 5 is past her two trails and -999 is
		// outside the menu, so both clicks are cancelled and ignored, leaving no lines and the
		// menu open.
		server.click("carol", 5);
		server.click("carol", -999);
		assertEquals(0, server.take().size());
		assertTrue(server.getPlayer("carol").getOpenInventory() != null);
		server.click("carol", 1);
		assertHas(server.take(), "carol is told: You now have the heart trail!");
		assertEquals("bob is told: You do not have permission for any trails", type("bob", "trails").get(0));
		assertEquals("bob is told: You do not have permission for any trails", type("bob", "trails head").get(0));
		// With no player to open a menu for, the console gets the help hint.
		assertEquals("console is told: /trail help", console("trails").get(0));
		// With the chest menu turned off, both trails and trails head point to the list command.
		config("allowChestMenu: false\nglobalTrails: {}\n");
		assertEquals("alice is told: /trail list", type("alice", "trails").get(0));
		assertEquals("alice is told: /trail list", type("alice", "trails head").get(0));
	}

	@Test
	void reloadReadsTheConfigAgain() throws Exception {
		// With no trail chosen and no world trail set, a move shows nothing.
		assertEquals(0, move("alice", 3, 3).size());
		config("globalTrails:\n  world:\n    mode: all\n    trail: smoke\n");
		// Mode all gives the smoke trail to every player in the world once the config is reloaded.
		assertEquals(1, count(move("alice", 2, 2), "world shows effect SMOKE"));
		config("globalTrails:\n  world:\n    mode: all\n    trail: fire\n");
		List<String> shown = move("alice", 5, 5);
		// A single line proves that fire, whose effect is MOBSPAWNER_FLAMES, replaced smoke
		// instead of joining it.
		assertEquals(1, shown.size(), shown.toString());
		assertEquals(1, count(shown, "world shows effect MOBSPAWNER_FLAMES"));
	}

	@Test
	void everyFeetTrailShowsItsOwnEffect() {
		Set<String> effects = new HashSet<String>();
		double x = 0;
		// bob is in another world, so he must see none of alice's particles.
		server.getPlayer("bob").teleport(new Location(new World("world_nether"), 0.5, 64, 0.5));
		for (Trail trail : CalsaRen.Instance().getTrailsBase()) {
			// The first word of the name is the command word; block and mob are given the values
			// 46 and Pig.
			String name = trail.getName().split(" ")[0];
			type("alice", "trails " + name + (name.equals("block") ? " 46" : name.equals("mob") ? " Pig" : ""));
			// x grows by 2 each round, so every move enters a new block and sets off the trail.
			List<String> shown = move("alice", x += 2, 0);
			assertFalse(shown.isEmpty(), name);
			assertEquals(0, count(shown, "bob sees"), name);
			// Cutting the position and any #id leaves the bare effect, so 22 entries mean 22
			// different effects.
			effects.add(shown.get(0).replaceAll(" at .*|#\\d+", ""));
		}
		assertEquals(22, effects.size(), effects.toString());
	}

	@Test
	void spawnedEntitiesAreRemovedAfterTheirTicks() {
		type("alice", "trails mob Pig");
		assertEquals(1, count(move("alice", 2, 2), "world spawns PIG"));
		// The pig lasts 20 ticks: the first 19 record nothing, and the 20th removes it.
		assertEquals(0, tick(19).size());
		assertEquals(1, count(tick(1), "world removes PIG"));
		type("alice", "trails orb");
		// The orb trail spawns ten orbs in one move and removes all ten after 30 ticks.
		assertEquals(10, count(move("alice", 4, 4), "world spawns EXPERIENCE_ORB"));
		assertEquals(0, tick(29).size());
		assertEquals(10, count(tick(1), "world removes EXPERIENCE_ORB"));
	}

	@Test
	void valuedTrailsFallBackOnUnknownValues() {
		type("alice", "trails block 331");
		// 331 is an item id, not a block id, yet the block trail still shows an effect at the old
		// spot.
		assertHas(move("alice", 2, 2), "world shows effect STEP_SOUND (1) at (0.5, 64.5, 0.5)");
		// A name that matches no mob falls back to a bat, and the value 55 is still accepted and
		// spawns a slime.
		type("alice", "trails mob Nothing");
		assertEquals(1, count(move("alice", 4, 4), "world spawns BAT"));
		type("alice", "trails mob 55");
		assertEquals(1, count(move("alice", 6, 6), "world spawns SLIME"));
	}

	@Test
	void noTrailForAMoveWithinTheSameBlock() {
		type("alice", "trails fire");
		// Moving from (0.5, 0.5) to (0.9, 0.9) stays in block 0, 0 and shows nothing; z 1.1 floors
		// to 1, so one effect follows.
		assertEquals(0, move("alice", 0.9, 0.9).size());
		assertEquals(1, move("alice", 0.9, 1.1).size());
	}

	@Test
	void headTrailShowsEveryFiveTicks() {
		type("alice", "trails head smoke");
		// Ticks one to four record nothing; the fifth shows smoke at alice's spot raised half a
		// block.
		assertEquals(0, tick(4).size());
		assertEquals("world shows effect SMOKE (1) at (0.5, 64.5, 0.5)", tick(1).get(0));
		assertEquals(1, tick(5).size());
		type("alice", "trails head mob Pig");
		// The mob head trail spawns one pig and sets it riding on alice, naming the pig by its id.
		List<String> hat = tick(5);
		assertEquals(1, count(hat, "world spawns PIG"));
		assertEquals(1, count(hat, "PIG"), hat.toString());
		assertTrue(hat.get(1).matches("PIG #\\d+ rides on alice"), hat.toString());
		// No spawn or other line comes in the next 15 ticks, and the pig is removed 20 ticks after
		// it spawned.
		assertEquals(0, tick(15).size());
		assertEquals(1, count(tick(5), "world removes PIG"));
	}

	@Test
	void worldTrailsFollowTheirMode() throws Exception {
		config("globalTrails:\n  world:\n    mode: permission trail.world\n    trail: spark\n");
		// Mode permission gives spark only to holders of trail.world; alice gets it and sees ten
		// single sparks from one move.
		assertEquals(10, count(move("alice", 2, 2), "alice sees FIREWORKS_SPARK x1"));
		CalsaRenAPI.setTrailForPlayer(server.getPlayer("bob"), CalsaRenAPI.getTrail("fire"));
		// bob lacks trail.world, so only his own fire trail shows, once.
		List<String> shown = move("bob", 2, 2);
		assertEquals(1, shown.size(), shown.toString());
		assertEquals(1, count(shown, "world shows effect MOBSPAWNER_FLAMES"));
		EWorld world = CalsaRenAPI.getEWorld(server.getWorld("world"));
		assertEquals("spark", world.getTrail().getName());
		// willUse gives false for bob for the same reason.
		assertFalse(world.willUse(server.getPlayer("bob")));
	}

	@Test
	void feetTrailComesBackOnJoin() {
		type("alice", "trails fire");
		Player quitting = server.getPlayer("alice");
		server.quit("alice");
		// The old Player object has no trail after the quit, yet the same name joining again gets
		// fire back, since saveReferrals is true by default.
		assertNull(CalsaRen.Instance().getPlayerTrail(quitting));
		server.join("alice", "op");
		assertEquals("fire", CalsaRen.Instance().getPlayerTrail(server.getPlayer("alice")).getName());
		assertEquals(1, count(move("alice", 2, 2), "world shows effect MOBSPAWNER_FLAMES"));
	}

	@Test
	void saveReferralsOffStartsWithNoTrails() throws Exception {
		config("saveReferrals: false\nglobalTrails: {}\n");
		type("alice", "trails fire");
		type("alice", "trails head smoke");
		server.quit("alice");
		server.join("alice", "op");
		server.take();
		// With saveReferrals false, neither trail survives a quit and rejoin: a move into a new
		// block and a full five-tick head interval both record nothing.
		assertEquals(0, move("alice", 2, 2).size());
		assertEquals(0, tick(5).size());
	}

	@Test
	void apiRegistersAndRemovesExternalTrails() {
		// A FireTrail subclass that only changes the name is enough to register as a custom trail.
		Trail rainbow = new FireTrail() {
			private static final long serialVersionUID = 1L;

			@Override
			public String getName() {
				return "rainbow";
			}
		};
		CalsaRenAPI.registerCustomTrail(rainbow);
		List<String> list = type("alice", "trails list");
		// External trails follow the built-in ones under their own header, numbered on from 22, so
		// rainbow is 23.
		assertEquals("alice is told: External trails...", list.get(23));
		assertEquals("alice is told: 23. rainbow", list.get(24));
		// The lookup ignores case, so RAINBOW finds rainbow.
		assertSame(rainbow, CalsaRenAPI.getTrail("RAINBOW"));
		assertEquals("alice is told: You now have the rainbow trail!", type("alice", "trails rainbow").get(0));
		Player bob = server.getPlayer("bob");
		CalsaRenAPI.setTrailForPlayer(bob, rainbow);
		assertSame(rainbow, CalsaRenAPI.getUPlayer(bob).getFeetTrail());
		assertSame(CalsaRen.Instance(), CalsaRenAPI.getPlugin());
		assertTrue(CalsaRenAPI.getCalsaRenConfiguration().saveReferrals());
		CalsaRenAPI.removeCustomTrail(rainbow);
		assertNull(CalsaRenAPI.getTrail("rainbow"));
		// After removal, the list is back to the header and the 22 built-in trails.
		assertEquals(23, type("alice", "trails list").size());
	}
}
