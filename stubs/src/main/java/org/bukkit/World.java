// Bukkit stand-in: a flat world, stone below y 64.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<String, Object> places = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	/**
	 * Gives stone below y 64 and air above, made on first use; block and chunk keys differ by part
	 * count.
	 */
	public Block getBlockAt(int x, int y, int z) {
		return (Block) places.computeIfAbsent(x + " " + y + " " + z,
				k -> new Block(new Location(this, x, y, z), y < 64 ? Material.STONE : Material.AIR));
	}

	public Chunk getChunkAt(int x, int z) {
		return (Chunk) places.computeIfAbsent(x + " " + z, k -> new Chunk());
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = type == EntityType.PLAYER ? new Player(loc) : new LivingEntity(type, loc);
		entities.add(e);
		return e;
	}

	public void dropItemNaturally(Location loc, ItemStack item) {
		System.out.println(item + " dropped at " + loc);
	}
}
