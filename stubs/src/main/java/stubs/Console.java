/*
 * Stand-in for the Bukkit server's console: it creates the world "world", loads and enables the plug-in
 * in the jar it is given, then reads lines from standard input in the players' place and prints what happened.
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;

public class Console {
	private static final String USAGE = "Lines: join NAME [op | PERMISSION...], quit NAME, move NAME X Y Z, tick [N], click NAME SLOT, "
			+ "NAME /trails ..., /trails ..., stop";

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		// Loads the one jar named by the first argument, unlike a Bukkit server, which loads every
		// jar in its plugins folder.
		server.loadPlugin(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Console.class.getClassLoader()));
		print(server.take());
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split(" +");
			try {
				// Ticks advance only when a tick line is read, unlike a running server, which
				// ticks about twenty times a second.
				if (words[0].equals("join") && words.length > 1)
					server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
				else if (words[0].equals("quit") && words.length == 2)
					server.quit(words[1]);
				else if (words[0].equals("move") && words.length == 5)
					server.move(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
				else if (words[0].equals("tick"))
					server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
				else if (words[0].equals("click") && words.length == 3)
					server.click(words[1], Integer.parseInt(words[2]));
				else if (words[0].startsWith("/"))
					server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
				else if (words.length > 1 && words[1].startsWith("/") && server.getPlayer(words[0]) != null)
					server.getPlayer(words[0]).performCommand(line.trim().substring(words[0].length()).trim().substring(1));
				else if (!words[0].isEmpty())
					System.out.println(USAGE + " (players must have joined)");
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
			print(server.take());
		}
		server.stop();
		print(server.take());
	}

	/** Prints the lines, a run of equal lines once with its count. */
	private static void print(List<String> lines) {
		for (int i = 0, n; i < lines.size(); i += n) {
			for (n = 1; i + n < lines.size() && lines.get(i + n).equals(lines.get(i)); n++)
				;
			System.out.println(lines.get(i) + (n > 1 ? " (" + n + " times)" : ""));
		}
	}
}
