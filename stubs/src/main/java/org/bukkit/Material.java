// Bukkit stand-in.
package org.bukkit;

/**
 * Holds only some Bukkit materials, so other ids give null.
 */
public enum Material {
	AIR(0), STONE(1), LONG_GRASS(31), DEAD_BUSH(32), WOOL(35), YELLOW_FLOWER(37), RED_ROSE(38), BROWN_MUSHROOM(39),
	RED_MUSHROOM(40), TORCH(50), CROPS(59), SNOW(78), VINE(106), WATER_LILY(111), NETHER_WARTS(115), DIAMOND(264),
	EGG(344), CAKE(354);

	public final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}
