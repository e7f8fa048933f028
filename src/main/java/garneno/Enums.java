package garneno;

public class Enums {
	// Points of armour ids 298 to 317: leather, chain, iron, diamond, gold; helmet, chestplate, leggings, boots
	private static final int[] ARMOR_POINTS = { 1, 3, 2, 1, 2, 5, 4, 1, 2, 6, 5, 2, 3, 8, 6, 3, 2, 5, 3, 1 };

	public static int isInArmorList(int typeId) {
		return typeId >= 298 && typeId <= 317 ? ARMOR_POINTS[typeId - 298] : 0;
	}
}
