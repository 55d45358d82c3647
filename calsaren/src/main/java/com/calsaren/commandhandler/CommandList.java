/*
 * Lists trails in two numbered sections, built-in trails first and then external ones. A single
 * counter runs across both, so numbering continues instead of restarting.
 */
package com.calsaren.commandhandler;

import com.calsaren.CalsaRen;
import com.calsaren.Trail;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * 
 * <code>CommandList</code> - Gives a list of all the trails
 * 
 */
public class CommandList implements Command.Handler {
	
	@Override
	public void run(CommandSender sender, String[] args, boolean found) {
		int i = 1;
		sender.sendMessage(ChatColor.RED + "Trail list...");
		
		for(Trail trail : CalsaRen.Instance().getTrailsBase()){						
			// The empty string is needed so the counter is appended as text rather than added to
			// the ChatColor.
			sender.sendMessage(ChatColor.RED + "" +i+". "+ChatColor.YELLOW + trail.getName());	
			i++;
		}
		// The external heading is skipped when there are none.
		if(CalsaRen.Instance().getExternalTrails().size() == 0) return;
		sender.sendMessage(ChatColor.RED + "External trails...");
		for(Trail trail : CalsaRen.Instance().getExternalTrails()){						
			sender.sendMessage(ChatColor.RED + "" + i+ ". "+ ChatColor.YELLOW + trail.getName());	
			i++;
		}
	}

}
