/* Stand-in for the Bukkit server API (1.12.2 names): only the members CalsaRen calls. */
package org.bukkit.command;

import org.bukkit.Bukkit;

/** The server's console: it has every permission. */
public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().record("console is told: " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
