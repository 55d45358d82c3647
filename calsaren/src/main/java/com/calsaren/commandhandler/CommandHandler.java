/*
 * Builds the /trails command tree once at construction and routes each Bukkit command call into
 * it. The root's run handler handles plain trail selection, and help, reload, off, list and head
 * hang beneath it, with a second off nested under head; head itself has no permission, so its own
 * handler does the checks.
 */
package com.calsaren.commandhandler;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * 
 * <code>CommandHandler</code> - Main CommandExecutor for /trails
 * 
 */
public class CommandHandler implements CommandExecutor {
	
	private Command cmd;
	
	public CommandHandler(){
		// The root labels are never compared to input, since only child labels are matched against
		// args; the first root label appears in usage text.
		cmd = new Command("/trails", "/t", "/tra", "/trail");
		cmd.setRunHandler(new CommandTrail());
		
			Command help = new Command("help");
			help.setRunHandler(new CommandHelp());
			help.setPerm("trail.help");
			cmd.addSubCommand(help);
			
			Command reload = new Command("reload");
			reload.setRunHandler(new CommandReload());
			reload.setPerm("trail.reload");
			cmd.addSubCommand(reload);	
			
			Command off = new Command("off");
			off.setRunHandler(new CommandOff());
			off.setPerm("trail.off");
			cmd.addSubCommand(off);	
			
			Command list = new Command("list");
			list.setRunHandler(new CommandList());
			list.setPerm("trail.list");		
			cmd.addSubCommand(list);
			
			Command head = new Command("head");
			head.setRunHandler(new CommandHead());
			cmd.addSubCommand(head);
			
				Command headoff = new Command("off");
				headoff.setRunHandler(new CommandHeadOff());
				headoff.setPerm("trail.off");
				head.addSubCommand(headoff);
				
	}

	@Override
	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("trails")) {	
			cmd.run(sender, args);
		}
		// Returning true always stops Bukkit from printing the command's configured usage message.
		return true;
	}

}
