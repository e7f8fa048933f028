// Bukkit stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private final Location loc;
	protected boolean dead;

	public Entity(EntityType type, Location loc) {
		this.type = type;
		this.loc = loc;
	}

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return loc.getWorld();
	}

	public Location getLocation() {
		return loc.clone();
	}

	public boolean isDead() {
		return dead;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : getWorld().entities)
			if (e != this && Math.abs(e.loc.getBlockX() - loc.getBlockX()) <= x
					&& Math.abs(e.loc.getBlockY() - loc.getBlockY()) <= y && Math.abs(e.loc.getBlockZ() - loc.getBlockZ()) <= z)
				near.add(e);
		return near;
	}

	/**
	 * Leaves dead unset, unlike Bukkit, where a removed entity reports isDead true.
	 */
	public void remove() {
		getWorld().entities.remove(this);
	}
}
