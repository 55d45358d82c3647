/*
 * Clears a feet trail. With no arguments it clears the calling player's own. With one argument, a
 * sender holding trail.off.other clears the named online player's, and both are told. Any other
 * argument count, or a non-player calling with none, gets a usage or refusal line chosen by that
 * permission.
 */
package com.calsaren.commandhandler;

import com.calsaren.CalsaRen;
import com.calsaren.UPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 * <code>CommandOff</code> - Turns off the players trail
 * 
 */
public class CommandOff implements Command.Handler {
	
	@Override
	public void run(CommandSender sender, String[] args, boolean found) {
		// The player case is checked first, so a console sender with no arguments falls to the
		// next branch.
		if(args.length == 0 && sender instanceof Player){
			Player p = (Player)sender;
			UPlayer uplayer = CalsaRen.Instance().getUPlayer(p);
			uplayer.setFeetTrail(null);
			
			p.sendMessage(ChatColor.RED + "You no longer have a feet trail!");
			
		}else if(args.length == 0){//Not a player
			sender.sendMessage(ChatColor.RED + (sender.hasPermission("trail.off.other")?"/trail off <player>":"You must be a player to run this command"));
		}else if(args.length == 1){
			if(sender.hasPermission("trail.off.other")){
			
				Player p = Bukkit.getPlayer(args[0]);
			
				if(p == null){
					sender.sendMessage(ChatColor.RED + "Unable to find Player " + args[0]);
					return;
				}
				UPlayer uplayer = CalsaRen.Instance().getUPlayer(p);			
				uplayer.setFeetTrail(null);
				
				p.sendMessage(ChatColor.RED + "Your feet trail has been turned off");
				sender.sendMessage(ChatColor.RED + p.getName()+ "'s feet Trail has been turned off");
			}else{
				sender.sendMessage(ChatColor.RED + "You do not have permission to run this command");
			}
		}else{
			// Two or more arguments are never acted on; only the hint is sent.
			sender.sendMessage(ChatColor.RED + (sender.hasPermission("trail.off.other")?"/trail off [player]":"/trail off"));
		}
	}
}
