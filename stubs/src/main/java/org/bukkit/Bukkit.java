// Bukkit stand-in.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/**
	 * Prints instead of messaging players, unlike Bukkit.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}
}
