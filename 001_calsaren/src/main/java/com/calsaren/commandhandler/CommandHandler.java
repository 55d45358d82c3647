/*
 * Runs the trails command for players, dispatching on the first argument to turn the trail off,
 * show help, list trails, or pick a trail by name. Non-player senders get only a console message.
 * State lives in the plugin singleton from CalsaRen.Instance(), which holds the trail lists and
 * each player's feet trail. For names containing a space, a second argument sets the trail's value
 * on a fresh reflective copy.
 */
package com.calsaren.commandhandler;

import com.calsaren.CalsaRen;
import com.calsaren.Trail;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			try {
				// The cast holds because of the instanceof check above; reflection errors from
				// building a valued trail surface here and are only printed.
				playerCommand((Player) sender, cmd, args);
			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("You must be a player to issue this command!");
		}

		// Returning true on every path means Bukkit never prints the command's usage text.
		return true;
	}

	public void playerCommand(Player player, Command cmd, String[] args)
			throws InstantiationException, IllegalAccessException {
		if (cmd.getName().equalsIgnoreCase("trails")) {

			if (args.length == 0)
				player.sendMessage(ChatColor.RED + "[Trails] " + ChatColor.YELLOW
						+ "Type /trails help for a list of commands!");
			else
				// If players enters "off" ("/trail off")
				if (args[0].equalsIgnoreCase("off")) {
					// Without the permission nothing is sent, so the command silently does
					// nothing.
					if (player.hasPermission("trail.off")) {
						CalsaRen.Instance().removePlayerTrail(player);
						player.sendMessage(ChatColor.RED + "You no longer have a trail!");
					}

				} else
					// If player enters "help"
					if (args[0].equalsIgnoreCase("help")) {
						if (player.hasPermission("trail.help")) {
							player.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH + "--------------------"
									+ ChatColor.YELLOW + "Trails" + ChatColor.RED + ChatColor.STRIKETHROUGH
									+ "--------------------");
							player.sendMessage(ChatColor.RED + "/trail off " + ChatColor.YELLOW
									+ "- Turns off any trail you have on");
							player.sendMessage(ChatColor.RED + "/trail list " + ChatColor.YELLOW
									+ "- Displays a list of all trails");
							player.sendMessage(ChatColor.RED + "/trail (name) " + ChatColor.YELLOW
									+ "- Gives you the trail by the given name");
							player.sendMessage(
									ChatColor.RED + "/trail help " + ChatColor.YELLOW + "- Displays this page");
						}
					} else
						// /trails list
						if (args[0].equalsIgnoreCase("list")) {

							player.sendMessage(ChatColor.RED + "Trail list...");
							int i = 1;
							// The counter carries over into the external list, so with 22 built-in
							// trails the first external one is numbered 23.
							for (Trail trail : CalsaRen.Instance().getTrailsBase()) {

								player.sendMessage(
										ChatColor.RED + "" + i + ". " + ChatColor.YELLOW + trail.getName());
								i++;
							}

							if (CalsaRen.Instance().getExternalTrails().size() != 0) {

								player.sendMessage(ChatColor.RED + "External trails...");

								for (Trail trail : CalsaRen.Instance().getExternalTrails()) {

									player.sendMessage(
											ChatColor.RED + "" + i + ". " + ChatColor.YELLOW + trail.getName());
									i++;

								}
							}

						} else {
							boolean result = false;

							// getTrails returns built-in trails before external ones, and the
							// break below means the first match wins.
							for (Trail t : CalsaRen.Instance().getTrails()) {

								// name equals the argument, or name contains " " and contains the argument
								if (args[0].equalsIgnoreCase(t.getName())
										|| (t.getName().contains(" ") && t.getName().contains(args[0])))
								{

									// Spaced names skip this check because permission is decided
									// after the value is set.
									if (!t.getName().contains(" ") && !t.canUse(player)) {
										player.sendMessage(ChatColor.RED
												+ "You do not have permission to use this trail!");
										return;
									}
									// If trails name has a space in it and is
									// specifying the type
									if (t.getName().contains(" ")) {
										// For a name "A B", parts[0] is "A" and parts[1] is "B";
										// an argument "A" also matches such a name through the
										// contains test above, which is case-sensitive.
										String[] parts = t.getName().split(" ");
										// With no second argument the player is told which value
										// to enter and no trail is set.
										if (args.length == 1) {
											player.sendMessage(ChatColor.RED + "Please enter the " + parts[1]
													+ " for the " + parts[0] + " trail");
											return;
										}

										String value = args[1];

										// The registered trail is left untouched; the copy needs
										// an accessible no-argument constructor, otherwise the
										// reflection exceptions propagate to onCommand.
										Trail customTrail = t.getClass().newInstance();
										customTrail.setValue(value);
										if (!customTrail.canUse(player)) {
											player.sendMessage(ChatColor.RED
													+ "You do not have permission to use this trail!");
											return;
										}

										player.sendMessage(ChatColor.RED + "You now have the " + ChatColor.YELLOW
												+ parts[0] + ChatColor.RED + " trail with type " + ChatColor.YELLOW
												+ args[1] + ChatColor.RED + "!");

										CalsaRen.Instance().setPlayerTrail(player, customTrail);
										result = true;
									} else {
										CalsaRen.Instance().setPlayerTrail(player, t);
										player.sendMessage(ChatColor.RED + "You now have the " + ChatColor.YELLOW
												+ t.getName() + ChatColor.RED + " trail!");

										result = true;
									}
									break;
								}
							}

							// Reached when no trail name matched, including unknown subcommands.
							if (!result) {
								player.sendMessage(ChatColor.RED + "Unknown trail or command!");
							}
						}
		}
	}
}
