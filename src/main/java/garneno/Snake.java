/*
 * Runs one block snake. The constructor builds an eight-block column, and startMoving schedules
 * moveToNext on the server thread. Each tick the head steps one block along an axis toward the
 * target, and addHeadBlock grows or slides the body. body and replaceOld are parallel lists kept
 * in step, tail first and head last. hasSnakeBittenTarget decides each step whether the tail
 * stays, and killSnake leaves dead blocks behind and stops the task.
 */
package garneno;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Snake {
	private final GarneNo sm;
	public int PID = -1;
	private Location anchor;
	private boolean digMode = true;
	/**
	 * Each array holds a block type id at index 0 and a data value at index 1, read from
	 * FileManager.
	 */
	private final int[] headTypeId, bodyTypeId, bodyTypeId_dead, headTypeId_dead;
	/**
	 * Holds the last accepted step; a step whose negation equals it is refused as a direct
	 * reversal, so this initial downward value makes a first step straight up get refused.
	 */
	private Vector prevVector = new Vector(0, -1, 0);
	private int hp = 15, strength = 10;
	// First block in list will always be tail, last block will always be head
	ArrayList<Block> body = new ArrayList<Block>();
	/**
	 * Type and data of each passable block the head has overwritten, appended in order.
	 */
	ArrayList<int[]> oldBody = new ArrayList<int[]>();
	/**
	 * Parallel to body: true where the snake placed its own block, so removing it turns it to air;
	 * false where the head sits in an untouched solid block.
	 */
	ArrayList<Boolean> replaceOld = new ArrayList<Boolean>();
	private volatile Entity target;
	private final int xDir = 0;
	private final int yDir = 1;
	private final int zDir = 2;
	/**
	 * Axis the snake is currently closing on; kept between ticks.
	 */
	private int nDir = xDir;

	public Snake(GarneNo sm, Location startLoc, Entity target) {
		this.sm = sm;
		this.target = target;
		this.bodyTypeId = sm.getFm().getBody_alive();
		this.headTypeId = sm.getFm().getHead_alive();
		this.headTypeId_dead = sm.getFm().getHead_dead();
		this.bodyTypeId_dead = sm.getFm().getBody_dead();
		Bukkit.broadcastMessage("Snake is now targeting a " + target.getType().toString());
		anchor = startLoc;
		create(startLoc);
	}

	private void create(Location startLoc) {
		Location loc = startLoc;
		World w = loc.getWorld();
		int x = loc.getBlockX();
		// The head is placed two blocks above the start, and the loop adds seven blocks upward
		// with eat true, so no tail is dropped and the body ends at eight entries; a start at y 64
		// gives the tail at 66 and the head at 73.
		int y = loc.getBlockY() + 2;
		int z = loc.getBlockZ();
		Block head = new Location(w, x, y, z).getBlock();
		head.setTypeIdAndData(headTypeId[0], (byte) headTypeId[1], true);
		body.add(head);
		replaceOld.add(true);
		for (int i = 0; i < 7; i++) {
			loc = new Location(w, x, y + i + 1, z);
			addHeadBlock(loc, true);
		}
	}

	public void moveToNext(Location curHeadLoc) {
		Block head = curHeadLoc.getBlock();
		Location nextLoc = curHeadLoc;
		if (!nextLoc.getChunk().isLoaded())
			nextLoc.getChunk().load();
		// Without a live target in the same world, the snake only retargets this tick.
		if (null != target && target.getWorld().equals(nextLoc.getWorld()) && !target.isDead()) {
			double dx = head.getLocation().getBlockX() - target.getLocation().getBlockX();
			double dy = head.getLocation().getBlockY() - target.getLocation().getBlockY();
			double dz = head.getLocation().getBlockZ() - target.getLocation().getBlockZ();

			Vector v = new Vector(0, 0, 0);

			// dx, dy and dz are head minus target. The zero checks run in order, so a later zero
			// axis overrides an earlier one; the chosen axis then falls through x, z, y to the
			// first with a gap. Head (10,64,5) and target (7,64,5): nDir ends xDir, dx is 3, so v
			// is (-1,0,0).
			if (dx == 0)
				nDir = yDir;
			if (dy == 0)
				nDir = zDir;
			if (dz == 0)
				nDir = xDir;

			if (nDir == xDir) {
				if (dx < 0)
					v = new Vector(1, 0, 0);
				else if (dx > 0)
					v = new Vector(-1, 0, 0);
				else
					nDir = zDir;
			}

			if (nDir == zDir) {
				if (dz < 0)
					v = new Vector(0, 0, 1);
				else if (dz > 0)
					v = new Vector(0, 0, -1);
				else
					nDir = yDir;
			}

			if (nDir == yDir) {
				if (dy < 0)
					v = new Vector(0, 1, 0);
				else if (dy > 0)
					v = new Vector(0, -1, 0);
				else {
					nDir = xDir;
					if (dx < 0)
						v = new Vector(1, 0, 0);
					else if (dx > 0)
						v = new Vector(-1, 0, 0);
					else
						nDir = zDir;
				}
			}

			// Vector.multiply changes the vector in place, so the test compares prevVector with
			// -v, and the assignment negates v back, leaving prevVector holding the step actually
			// taken.
			if (!prevVector.equals(v.multiply(-1))) {
				prevVector = v.multiply(-1);
				nextLoc.add(v);
				addHeadBlock(nextLoc, hasSnakeBittenTarget());
			} else {
				// A refused reversal rotates the axis x to y to z to x and leaves the head where
				// it is this tick; the bite check still runs.
				if (nDir == xDir)
					nDir = yDir;
				else if (nDir == yDir)
					nDir = zDir;
				else if (nDir == zDir)
					nDir = xDir;
				hasSnakeBittenTarget();
			}
		} else
			targetNearestEntity();
	}

	/**
	 * Runs every 5 ticks after an 80-tick delay. PID is kept so onDisable, killSnake and the kill
	 * command can cancel it. A body of two or fewer blocks is killed instead of moved.
	 */
	public void startMoving() {
		Runnable moveThread = new Runnable() {
			@Override
			public void run() {
				if (!body.isEmpty()) {
					if (body.size() > 2) {
						Block head = body.get(body.size() - 1);
						Location nextLoc = head.getLocation();
						moveToNext(nextLoc);
					} else
						killSnake();
				}
			}
		};
		PID = Bukkit.getScheduler().scheduleSyncRepeatingTask(sm, moveThread, 80, 5);
	}

	/**
	 * Returns false only when a live target is off the head's block; a null or dead target, or one
	 * in the head's block, gives true. addHeadBlock treats true as eating, keeping the tail so the
	 * snake grows one block.
	 */
	public boolean hasSnakeBittenTarget() {
		boolean eat = true;
		if (null != target) {
			if (!target.isDead()) {
				if (target.getLocation().getBlockX() == body.get(body.size() - 1).getX() && target.getLocation().getBlockY() == body.get(body.size() - 1).getY() && target.getLocation().getBlockZ() == body.get(body.size() - 1).getZ()) {
					if (target.getType().equals(EntityType.PLAYER)) {
						Player p = (Player) target;
						ItemStack armor[] = p.getInventory().getArmorContents();
						int defense = 0;
						for (int i = 0; i < 4; i++) {
							defense += Enums.isInArmorList(armor[i].getTypeId());
						}
						// Damage is strength minus half the sum Enums.isInArmorList gives for the
						// four armor slots, with integer division: a sum of 7 gives 10 - 3 = 7.
						// Other living targets are set to 1 health and then dealt 1 damage.
						p.damage(strength - (defense / 2));
					} else if (target instanceof LivingEntity) {
						((LivingEntity) target).setHealth(1);
						((LivingEntity) target).damage(1);
					}
					eat = true;
				} else
					eat = false;
			}
		}
		return eat;
	}

	public void targetNearestEntity() {
		Entity ent = null, targetEnt = null;
		Block head = body.get(body.size() - 1);
		// Temporary probe entity, used only to query nearby entities
		Entity rootEnt = head.getWorld().spawnEntity(head.getLocation(), EntityType.EXPERIENCE_ORB);
		List<Entity> entities = rootEnt.getNearbyEntities(50, 50, 50);
		rootEnt.remove();
		int dist = 999;
		for (int i = 0; i < entities.size(); i++) {
			ent = entities.get(i);
			// Chooses the closest living entity within 75 blocks of the anchor that is not the
			// current target. Distances are truncated to int, and target becomes null when nothing
			// qualifies, so the next tick searches again.
			if ((ent instanceof LivingEntity) && !ent.isDead() && !(ent.getLocation().distance(anchor)
					> 75) && !ent.equals(target) && ent.getLocation().distance(head.getLocation()) < dist) {
				targetEnt = ent;
				dist = (int) ent.getLocation().distance(head.getLocation());
			}
		}
		target = targetEnt;
	}

	public void addHeadBlock(Location loc, boolean eat) {
		if (body.isEmpty())
			return;
		Block b = loc.getBlock();
		// Air and the listed small plants and items count as passable; anything else is treated as
		// solid.
		if (!b.isEmpty() && !b.getType().equals(Material.BROWN_MUSHROOM) && !b.getType().equals(Material.CAKE) && !b.getType().equals(Material.CROPS) && !b.getType().equals(Material.EGG) && !b.getType().equals(Material.DEAD_BUSH) && !b.getType().equals(Material.LONG_GRASS) && !b.getType().equals(Material.NETHER_WARTS) && !b.getType().equals(Material.RED_MUSHROOM) && !b.getType().equals(Material.RED_ROSE) && !b.getType().equals(
				Material.SNOW) && !b.getType().equals(Material.TORCH) && !b.getType().equals(Material.VINE) && !b.getType().equals(Material.WATER_LILY) && !b.getType().equals(Material.YELLOW_FLOWER)) {
			// Solid block: the head moves into it without replacing it
			if (!eat) {
				// When not eating, the tail goes first; it is set to air only if the snake placed
				// it, so solid blocks it passed through stay.
				if (replaceOld.get(0))
					body.get(0).setTypeId(0);
				body.remove(0);
				replaceOld.remove(0);
			}
			body.add(b);
			replaceOld.add(false);
			Block neck = body.get(body.size() - 2);
			// The previous head becomes body material only if the snake placed it.
			if (replaceOld.get(replaceOld.size() - 2))
				neck.setTypeIdAndData(bodyTypeId[0], (byte) bodyTypeId[1], true);
		} else {
			int[] blockDat = new int[2];
			blockDat[0] = b.getTypeId();
			blockDat[1] = b.getData();
			oldBody.add(blockDat);
			if (!eat) {
				if (replaceOld.get(0))
					body.get(0).setTypeId(0);
				body.remove(0);
				replaceOld.remove(0);
			}
			b.setTypeIdAndData(headTypeId[0], (byte) headTypeId[1], true);
			body.add(b);
			replaceOld.add(true);
			Block neck = body.get(body.size() - 2);
			if (replaceOld.get(replaceOld.size() - 2))
				neck.setTypeIdAndData(bodyTypeId[0], (byte) bodyTypeId[1], true);
		}
	}

	/**
	 * Needs a non-empty body; it removes from both lists together to keep them aligned.
	 */
	public void removeTailBlock() {
		if (replaceOld.get(0))
			body.get(0).setTypeId(0);
		replaceOld.remove(0);
		body.remove(0);
	}

	public void killSnake() {
		if (!body.isEmpty()) {
			// Trims to two blocks and drops three diamonds at the tail. It then turns tail and
			// head into the dead materials and removes them from the lists, so those blocks stay
			// in the world. The task is cancelled even when the body was already empty.
			while (body.size() > 2)
				removeTailBlock();
			body.get(0).getWorld().dropItemNaturally(body.get(0).getLocation(), new ItemStack(Material.DIAMOND, 3));
			body.get(0).setTypeIdAndData(bodyTypeId_dead[0], (byte) bodyTypeId_dead[1], true);
			replaceOld.remove(0);
			body.remove(0);
			if (!body.isEmpty()) {
				replaceOld.remove(0);
				body.get(0).setTypeIdAndData(headTypeId_dead[0], (byte) headTypeId_dead[1], true);
				body.remove(0);
			}
		}
		Bukkit.getScheduler().cancelTask(PID);
	}

	public void setTarget(LivingEntity player) {
		target = player;
	}

	public Entity getTarget() {
		return target;
	}

	public int getPID() {
		return PID;
	}
}
