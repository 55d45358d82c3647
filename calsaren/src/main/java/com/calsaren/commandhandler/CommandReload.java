/*
 * Reloads the plugin configuration and confirms to the sender; the trail.reload permission is
 * checked by the command tree before this runs.
 */
package com.calsaren.commandhandler;

import com.calsaren.CalsaRen;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * 
 * <code>CommandReload</code> - Reloads the config
 * 
 */
public class CommandReload implements Command.Handler {

	@Override
	public void run(CommandSender sender, String[] args, boolean found) {
		CalsaRen.Instance().getPluginConfig().load();
		sender.sendMessage(ChatColor.RED + "Config Reloaded");
	}

}
