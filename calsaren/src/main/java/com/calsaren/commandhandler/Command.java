/*
 * Models a tree of chat commands in which each node holds its labels, an optional permission, two
 * handlers and its child nodes, and run consumes one argument per level. A node checks the
 * sender's permission first. On success it hands args[0] to every child whose label matches,
 * passing the remaining arguments, and then calls its own run handler with whether any child
 * matched. With no run handler and no match, it prints a usage line built by climbing the
 * superCommand links to the root, so children must be attached through addSubCommand to set that
 * link.
 */
package com.calsaren.commandhandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Command {
	
	private String permission;
	private Handler noPermHandler;
	private Handler runHandler;
	
	private List<String> commandLabels;
	private List<Command> subCommands;
	
	private Command superCommand;
	
	public Command(String... commandLabels){
		this.commandLabels = new ArrayList<String>(Arrays.asList(commandLabels));
		subCommands = new ArrayList<Command>();
		
		permission = null;
		noPermHandler = null;
		runHandler = null;
		
		superCommand = null;
	}
	
	public void addSubCommand(Command command){
		subCommands.add(command);
		command.setSuperCommand(this);
	}
	
	public void setNoPermHandler(Handler noPermHandler){
		this.noPermHandler = noPermHandler;
	}
	
	public void setRunHandler(Handler runHandler){
		this.runHandler = runHandler;
	}
	
	public void setPerm(String permission){
		this.permission = permission;
	}
	
	public void setSuperCommand(Command superCommand) {
		this.superCommand = superCommand;
	}

	public Command getSuperCommand() {
		return superCommand;
	}
	
	public List<String> getLabels(){
		return commandLabels;
	}
	
	/**
	 * The first label is the primary name; with no labels the empty string is used, so usage text
	 * simply leaves it out.
	 */
	public String getLabel(){
		if(getLabels().size() > 0){
			return getLabels().get(0);
		}
		return "";
	}
	
	public boolean isCommand(String label){
		for (String l : commandLabels){
			if(l.equalsIgnoreCase(label)){
				return true;
			}
		}
		return false;
	}
	
	public boolean checkPerms(CommandSender sender, String[] args){
		if(permission == null)
			return true;
		return sender.hasPermission(permission);
	}
	
	public void run(CommandSender sender, String[] args) {
		if(checkPerms(sender,args)){
			boolean found = false;
			if(args.length > 0){
				// Every matching child runs, not just the first, and each gets the arguments
				// shifted left by one, e.g. {"head","off"} runs the head node with {"off"}.
				for(Command c : subCommands) {
					if(c.isCommand(args[0])){
						c.run(sender, Arrays.copyOfRange(args, 1, args.length));
						found = true;
					}
				}
			}
			// The run handler is called even after a child ran, so a parent handler must check
			// found to avoid acting twice.
			if(runHandler != null) {
				runHandler.run(sender, args, found);
			}else if(!found && subCommands.size() > 0){
				// Build a usage line from the full command path and the sub command labels
				String message = getLabel()+" ";
				Command cmd = this;
				while(cmd.getSuperCommand() != null) {
					message = cmd.getSuperCommand().getLabel()+" "+message;
					cmd = cmd.getSuperCommand();
				}
				message += "[";
				for(int i = 0; i < subCommands.size(); i++){
					Command command = subCommands.get(i);
					message += (i!=0?", ":"") + command.getLabel();
				}
				message += "]";
				sender.sendMessage(ChatColor.RED+ message);
				return;
			}
		}else{
			if(noPermHandler != null) {
				noPermHandler.run(sender, args, false);
			}else {
				sender.sendMessage(ChatColor.RED + "Sorry, you do not have permission to run this command");
			}
		}
	}
	
	public interface Handler {
		public void run(CommandSender sender, String[] args, boolean found);
	}
	
}
