/*
 * Reacts to world events for every snake in the plugin's shared list. A dead target triggers
 * retargeting, breaking a snake block shortens the snake and turns it on the breaker, and chunks
 * holding snake blocks are kept loaded.
 */
package garneno;

import org.bukkit.Effect;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

class SnakeListener implements Listener {
	private GarneNo sm;

	public SnakeListener(GarneNo sm) {
		this.sm = sm;
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onEntityDeathEvent(EntityDeathEvent e) {
		Entity ent = e.getEntity();
		if (sm.snakes.isEmpty())
			return;
		for (int i = 0; i < sm.snakes.size(); i++) {
			Snake snake = sm.snakes.get(i);
			if (snake.getTarget() != null && snake.getTarget().equals(ent))
				snake.targetNearestEntity();
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onBlockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (sm.snakes.isEmpty())
			return;
		for (int i = 0; i < sm.snakes.size(); i++) {
			Snake snake = sm.snakes.get(i);
			if (!snake.body.isEmpty()) {
				for (int j = 0; j < snake.body.size(); j++) {
					// The broken block itself is kept: the break is cancelled, the tail is removed
					// instead, and the breaker becomes the target. Once two or fewer blocks
					// remain, the snake is killed; the inner loop goes on over the shortened list.
					if (snake.body.get(j).getLocation().equals(e.getBlock().getLocation())) {
						snake.setTarget(p);
						snake.removeTailBlock();
						p.playEffect(snake.body.get(snake.body.size() - 1).getLocation(),
								Effect.GHAST_SHOOT, 50);
						if (snake.body.size() <= 2) {
							p.playEffect(snake.body.get(snake.body.size() - 1).getLocation(),
									Effect.GHAST_SHRIEK, 50);
							snake.killSnake();
						}
						e.setCancelled(true);
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void onChunkUnload(ChunkUnloadEvent e) {
		if (sm.snakes.isEmpty())
			return;
		for (int i = 0; i < sm.snakes.size(); i++) {
			Snake snake = sm.snakes.get(i);
			if (!snake.body.isEmpty()) {
				for (int j = 0; j < snake.body.size(); j++) {
					// Cancelling the unload keeps the chunk in memory, so the snake's blocks stay
					// reachable.
					if (snake.body.get(j).getChunk().equals(e.getChunk()))
						e.setCancelled(true);
				}
			}
		}
	}
}
