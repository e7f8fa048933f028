// Bukkit stand-in; main plays the server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	public final World world = new World();
	public final Player player = (Player) world.spawnEntity(new Location(world, 0, 64, 0), EntityType.PLAYER);
	public JavaPlugin plugin;

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		Bukkit.setServer(server);
		server.plugin = JavaPlugin.load(new File("plugins"));
		server.plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			server.console(in.nextLine());
		server.plugin.onDisable();
	}

	/**
	 * Plays a console that Bukkit lacks: wait ticks the scheduler, spawn adds an entity, and break
	 * and unload fire events. Non-numeric arguments read as zero.
	 */
	public void console(String line) {
		String[] a = line.trim().split(" +");
		int[] n = new int[a.length + 4];
		for (int i = 1; i < a.length; i++)
			n[i] = a[i].matches("-?\\d+") ? Integer.parseInt(a[i]) : 0;
		if (a[0].startsWith("/") && plugin.getCommand(a[0].substring(1)) != null)
			plugin.getCommand(a[0].substring(1)).execute(player, a[0].substring(1), Arrays.copyOfRange(a, 1, a.length));
		for (int i = 0; a[0].equals("wait") && i < n[1]; i++)
			scheduler.tick();
		if (a[0].equals("spawn"))
			world.spawnEntity(new Location(world, n[2], n[3], n[4]), EntityType.valueOf(a[1]));
		if (a[0].equals("break")) {
			BlockBreakEvent e = new BlockBreakEvent(world.getBlockAt(n[1], n[2], n[3]), player);
			pluginManager.callEvent(e);
			if (e.isCancelled())
				System.out.println("break cancelled");
			else
				e.getBlock().setTypeId(0);
		}
		if (a[0].equals("unload")) {
			ChunkUnloadEvent e = new ChunkUnloadEvent(world.getChunkAt(n[1] >> 4, n[2] >> 4));
			pluginManager.callEvent(e);
			// A cancelled unload keeps the chunk loaded.
			e.getChunk().loaded = e.isCancelled();
			System.out.println(e.isCancelled() ? "unload cancelled" : "chunk unloaded");
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
