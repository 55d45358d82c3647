/*
 * Handles the trail command. With no arguments, a player gets the chest menu of feet trails. With
 * arguments, the first word is matched against the plugin's trails for the sender, or, if the
 * sender has trail.other, taken as a player name followed by a trail. Matched trails are converted
 * with getAsFeet and stored as the target's feet trail on their UPlayer. A name containing a space
 * marks a trail that needs a value, which is read from the next argument.
 */
package com.calsaren.commandhandler;

import com.calsaren.IconMenu;
import com.calsaren.CalsaRen;
import com.calsaren.Trail;
import com.calsaren.UPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandTrail implements Command.Handler {
	@Override
	public void run(CommandSender sender, String[] args, boolean found) {
		if (found)
			return;

		if (args.length == 0) {
			if (sender instanceof Player) {
				// Without the chest menu enabled, players are pointed at the list subcommand, and
				// non-players get the help hint.
				if (CalsaRen.Instance().getPluginConfig().allowChestMenu()) {
					IconMenu menu = CalsaRen.Instance().createFeetMenu((Player) sender);
					if (menu != null) {
						menu.open((Player) sender);
					} else {
						sender.sendMessage(ChatColor.RED + "You do not have permission for any trails");
					}
				} else {
					sender.sendMessage(ChatColor.RED + "/trail list");
				}
			} else {
				sender.sendMessage(ChatColor.RED + "/trail help");
			}
		} else {
			Player p;
			if (sender instanceof Player) {
				p = (Player) sender;

				for (Trail tr : CalsaRen.Instance().getTrails())
					if (args[0].equalsIgnoreCase(tr.getName()) || (tr.getName().contains(" ") && tr.getName().contains(args[0]))) {
						Trail t = tr.getAsFeet();

						// Valued trails skip this check because their permission node depends on
						// the value, which is only known after setValue below.
						if (!t.getName().contains(" ") && !t.canUse(p)) {
							p.sendMessage(ChatColor.RED + "You do not have permission to use this trail!");
							return;
						}

						if (t.getName().contains(" ")) {
							// Splitting "block (ID)" gives the label "block" and the value hint
							// "(ID)" that the prompt uses.
							String[] parts = tr.getName().split(" ");
							if (args.length == 1) {
								p.sendMessage(ChatColor.RED + "Please enter the " + parts[1] + " for the " + parts[0] + " trail");
								return;
							}
							try {
								// A fresh instance for each use keeps the registered trail's value
								// untouched. This needs an accessible no-argument constructor, and
								// reflection failures fall through to the error message.
								Trail customTrail = t.getClass().newInstance();
								customTrail.setValue(args[1]);
								// For example, "/trail block 5" builds a BlockTrail with id 5 and
								// checks the node trail.block.5.
								if (!customTrail.canUse(p)) {
									p.sendMessage(ChatColor.RED + "You do not have permission to use this trail!");
									return;
								}
								UPlayer up = CalsaRen.Instance().getUPlayer(p);
								up.setFeetTrail(customTrail);
								p.sendMessage(ChatColor.RED + "You now have the " + ChatColor.YELLOW + parts[0] + ChatColor.RED + " trail with type " + ChatColor.YELLOW + args[1] + ChatColor.RED + "!");
								return;
							} catch (InstantiationException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							}
							p.sendMessage(ChatColor.RED + "Error Instantiating Trail");
							return;
						}
						UPlayer up = CalsaRen.Instance().getUPlayer(p);
						up.setFeetTrail(t);
						p.sendMessage(ChatColor.RED + "You now have the " + ChatColor.YELLOW + tr.getName() + ChatColor.RED + " trail!");
						return;
					}
			}
			// Reached when the sender is not a player or no trail name matched; a sender lacking
			// trail.other gets no reply.
			if (sender.hasPermission("trail.other")) {
				p = Bukkit.getPlayer(args[0]);
				if (p == null) {
					sender.sendMessage(ChatColor.RED + "Invalid Trail or Player");
					return;
				}
				if (args.length == 1) {
					sender.sendMessage(ChatColor.RED + "/trail <player> <trail>");
					return;
				}

				for (Trail tr : CalsaRen.Instance().getTrails())
					if (args[1].equalsIgnoreCase(tr.getName()) || (tr.getName().contains(" ") && tr.getName().contains(args[1]))) {
						Trail t = tr.getAsFeet();

						if (!t.getName().contains(" ") && !t.canUse(p)) {
							sender.sendMessage(ChatColor.RED + "Player " + p.getName() + " does not have permission to use this trail!");
							return;
						}

						if (t.getName().contains(" ")) {
							String[] parts = tr.getName().split(" ");
							if (args.length == 2) {
								sender.sendMessage(ChatColor.RED + "Please enter the " + parts[1] + " for the " + parts[0] + " trail");
								return;
							}
							try {
								Trail customTrail = t.getClass().newInstance();
								customTrail.setValue(args[2]);
								if (!customTrail.canUse(p)) {
									sender.sendMessage(ChatColor.RED + "Player " + p.getName() + " does not have permission to use this trail!");
									return;
								}
								UPlayer up = CalsaRen.Instance().getUPlayer(p);
								up.setFeetTrail(customTrail);
								p.sendMessage(ChatColor.RED + "Your trail has been set to the " + ChatColor.YELLOW + parts[0] + ChatColor.RED + " trail with type " + ChatColor.YELLOW + args[2] + ChatColor.RED + "!");
								sender.sendMessage(ChatColor.RED + "Player " + p.getName() + " now has the " + ChatColor.YELLOW + parts[0] + ChatColor.RED + " trail with type " + ChatColor.YELLOW + args[2] + ChatColor.RED + "!");
								return;
							} catch (InstantiationException e) {
								e.printStackTrace();
							} catch (IllegalAccessException e) {
								e.printStackTrace();
							}
							sender.sendMessage(ChatColor.RED + "Error Instantiating Trail");
							return;
						}
						UPlayer up = CalsaRen.Instance().getUPlayer(p);
						up.setFeetTrail(t);
						p.sendMessage(ChatColor.RED + "Your trail has been set to the " + ChatColor.YELLOW + tr.getName() + ChatColor.RED + " trail!");
						sender.sendMessage(ChatColor.RED + "Player " + p.getName() + " now has the " + ChatColor.YELLOW + tr.getName() + ChatColor.RED + " trail!");
						return;
					}
			}
		}
	}
}
