// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Location loc;
	private Material type;
	private byte data;

	public Block(Location loc, Material type) {
		this.loc = loc;
		this.type = type;
	}

	public World getWorld() {
		return loc.getWorld();
	}

	public int getX() {
		return loc.getBlockX();
	}

	public int getY() {
		return loc.getBlockY();
	}

	public int getZ() {
		return loc.getBlockZ();
	}

	public Location getLocation() {
		return loc.clone();
	}

	public Chunk getChunk() {
		return loc.getChunk();
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.id;
	}

	public byte getData() {
		return data;
	}

	public boolean isEmpty() {
		return type == Material.AIR;
	}

	public void setTypeId(int id) {
		setTypeIdAndData(id, (byte) 0, true);
	}

	/**
	 * Ignores applyPhysics and prints each change, unlike Bukkit, which returns whether the block
	 * changed.
	 */
	public void setTypeIdAndData(int id, byte data, boolean applyPhysics) {
		this.type = Material.getMaterial(id);
		this.data = data;
		System.out.println(loc + " -> " + type + ":" + data);
	}
}
