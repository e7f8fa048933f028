/*
 * Handles single-argument subcommands. on lets a player spawn a snake at their position, reload
 * runs the plugin's disable then enable, execute copies ice's friction factor onto the server's
 * wool block, and kill kills and forgets every snake. The handler returns true even for unknown
 * input.
 */
package garneno;

import net.minecraft.server.Block;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class SuperMobCommand implements CommandExecutor {
	private final GarneNo sm;

	public SuperMobCommand(GarneNo sm) {
		this.sm = sm;
	}

	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("on") && cs instanceof Player) {
				// The snake starts aimed at the caller, but targetNearestEntity skips the current
				// target, so it picks the nearest other entity.
				Snake snake = new Snake(sm, ((Player) cs).getLocation(), (Entity) cs);
				snake.targetNearestEntity();
				snake.startMoving();
				sm.snakes.add(snake);
				cs.sendMessage(ChatColor.GREEN + "Omg! It be a snake!");
			}
			if (args[0].equalsIgnoreCase("reload")) {
				sm.onDisable();
				sm.onEnable();
			}
			if (args[0].equalsIgnoreCase("execute")) {
				Block.WOOL.frictionFactor = Block.ICE.frictionFactor;
			}
			if (args[0].equalsIgnoreCase("kill")) {
				if (!sm.snakes.isEmpty()) {
					for (int i = 0; i < sm.snakes.size(); i++)
						sm.snakes.get(i).killSnake();
				}
				sm.snakes.clear();
				cs.sendMessage(ChatColor.GREEN + "Killed all snakes.");
			}
		}
		return true;
	}
}
