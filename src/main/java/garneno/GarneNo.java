/*
 * Plugin entry point: enabling loads settings through FileManager, registers the GarneNo command
 * and the snake listener, and holds the shared list of live snakes that both use. Disabling
 * cancels each snake's repeating move task by its stored id.
 */
package garneno;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class GarneNo extends JavaPlugin {
	public ArrayList<Snake> snakes = new ArrayList<Snake>();
	private FileManager fm;

	@Override
	public void onEnable() {
		this.fm = new FileManager(this);
		fm.load();
		this.getCommand("GarneNo").setExecutor(new SuperMobCommand(this));
		getServer().getPluginManager().registerEvents(new SnakeListener(this), this);
	}

	@Override
	public void onDisable() {
		if (!snakes.isEmpty()) {
			for (int i = 0; i < snakes.size(); i++) {
				Bukkit.getScheduler().cancelTask(snakes.get(i).PID);
			}
		}
	}

	public FileManager getFm() {
		return fm;
	}
}
