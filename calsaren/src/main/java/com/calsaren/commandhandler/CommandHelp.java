/*
 * Sends a fixed help page listing the trail commands, one chat line each, with the syntax in red
 * and the description in yellow. It ignores the arguments and the found flag, so extra words after
 * help change nothing. The list is written by hand and must be kept in step with the subcommands
 * registered in the command tree.
 */
package com.calsaren.commandhandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * 
 * <code>CommandHelp</code> - Help command to show all available commands
 * 
 */
public class CommandHelp implements Command.Handler {

	@Override
	public void run(CommandSender sender, String[] args, boolean found) {
		// The leading empty string makes this String concatenation, since adding two ChatColor
		// values directly would not compile.
		sender.sendMessage(ChatColor.RED + "" + ChatColor.STRIKETHROUGH
			+ "--------------------" + ChatColor.YELLOW + "Trails"
			+ ChatColor.RED + ChatColor.STRIKETHROUGH
			+ "--------------------");
		sender.sendMessage(ChatColor.RED + "/trail off " +  ChatColor.YELLOW
				+ "- Turns off the feet trail you have on");
		sender.sendMessage(ChatColor.RED + "/trail head off " + ChatColor.YELLOW
				+ "- Turns off the head trail you have on");
		sender.sendMessage(ChatColor.RED + "/trail list " + ChatColor.YELLOW
				+ "- Displays a list of all trails");
		sender.sendMessage(ChatColor.RED + "/trail (name) " + ChatColor.YELLOW
			+ "- Gives you the trail by the given name");
		sender.sendMessage(ChatColor.RED + "/trail head (name) " + ChatColor.YELLOW
				+ "- Gives you the trail by the given name on head");
		sender.sendMessage(ChatColor.RED + "/trail " + ChatColor.YELLOW
				+ "- Opens Trail Icon Menu for Feet Trail");
		sender.sendMessage(ChatColor.RED + "/trail head " + ChatColor.YELLOW
				+ "-  Opens Trail Icon Menu for Head Trail");
		sender.sendMessage(ChatColor.RED + "/trail reload " + ChatColor.YELLOW
				+ "- Reloads the Config");
		sender.sendMessage(ChatColor.RED + "/trail help " + ChatColor.YELLOW
				+ "- Displays this page");
		
	}

}
