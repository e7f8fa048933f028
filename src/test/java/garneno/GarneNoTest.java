/*
 * Runs the plugin through Server.console lines and checks what it prints to System.out. start
 * points System.out at a buffer, loads and enables the plugin from plugin.yml, spawns a cow and a
 * pig and runs /GarneNo on, keeping that output in started. type empties the buffer first, so it
 * returns only the text of its own batch.
 */
package garneno;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GarneNoTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();
	private GarneNo plugin;
	private File config;
	private String started;

	// the pig stands in stone
	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out));
		Bukkit.setServer(server);
		server.plugin = plugin = (GarneNo) JavaPlugin.load(plugins.getRoot());
		plugin.onEnable();
		config = new File(plugin.getDataFolder(), "config.properties");
		started = type("spawn COW 9 64 9", "spawn PIG 5 63 3", "/GarneNo on");
	}

	private String type(String... lines) {
		out.reset();
		for (String line : lines)
			server.console(line);
		return out.toString();
	}

	private Snake snake() {
		return plugin.snakes.get(0);
	}

	@Test
	public void startWritesDefaults() throws Exception {
		assertEquals("head_alive=35:14\nbody_alive=35:13\nhead_dead=35:15\nbody_dead=35:7\n",
				new String(Files.readAllBytes(config.toPath())));
	}

	@Test
	public void onBuildsSnakeTargetingNearestOther() {
		assertTrue(started.contains("targeting a PLAYER") && started.contains("Omg! It be a snake!"));
		// Data 13 from 0 66 0 to 0 72 0 and 14 at 0 73 0 match body_alive and head_alive: eight
		// blocks, with the head on top.
		for (int y = 66; y < 74; y++)
			assertEquals(y < 73 ? 13 : 14, server.world.getBlockAt(0, y, 0).getData());
		// From 0 73 0 the pig is about 11.6 away and the cow about 15.6.
		assertEquals("PIG", snake().getTarget().getType().name());
	}

	@Test
	public void huntKillsPreyAndGrows() {
		server.world.getBlockAt(1, 73, 0).setTypeId(31);
		// Nothing happens for 79 ticks, then the first move comes on tick 80: the tail goes to
		// air, the head moves onto the grass at 1 73 0, and the old head turns to body.
		assertEquals("", type("wait 79"));
		assertEquals("0 66 0 -> AIR:0\n1 73 0 -> WOOL:14\n0 73 0 -> WOOL:13\n", type("wait 1"));
		assertTrue(type("wait 100").contains("PIG takes 1 damage\nPIG dies"));
		assertEquals(9, snake().body.size());
		assertEquals("STONE", server.world.getBlockAt(5, 63, 2).getType().name());
	}

	@Test
	public void preyDeathRetargets() {
		type("wait 90", "spawn ZOMBIE -2 70 2");
		((LivingEntity) snake().getTarget()).damage(20);
		// the zombie is behind: it turns down, not back
		assertTrue(type("wait 10").contains("3 72 0 -> WOOL:14"));
		// none left, then one comes
		server.world.entities.clear();
		((LivingEntity) snake().getTarget()).damage(20);
		type("spawn COW 3 60 0", "wait 5");
		assertEquals("COW", snake().getTarget().getType().name());
	}

	@Test
	public void hitShortensSnakeUntilItDies() {
		// Breaking a body block is cancelled, yet the tail at 0 66 0 goes and the breaker becomes
		// the target.
		assertEquals("0 66 0 -> AIR:0\nGHAST_SHOOT at 0 73 0\nbreak cancelled\n", type("break 0 70 0"));
		assertEquals(server.player, snake().getTarget());
		for (int i = 0; i < 4; i++)
			type("break 0 73 0");
		// The sixth hit repaints 0 72 0 and 0 73 0 with body_dead 7 and head_dead 15.
		assertTrue(type("break 0 73 0").endsWith("3 DIAMOND dropped at 0 72 0\n0 72 0 -> WOOL:7\n0 73 0 -> WOOL:15\nbreak cancelled\n"));
	}

	@Test
	public void killKillsEverySnake() {
		String seen = type("/GarneNo on", "/GarneNo kill");
		// Two snakes give two drops, which split the text into three parts.
		assertEquals(3, seen.split("3 DIAMOND dropped").length);
		assertTrue(seen.endsWith("Killed all snakes.\n") && plugin.snakes.isEmpty());
	}

	@Test
	public void reloadReadsEditedSettings() throws Exception {
		// body_alive is left out of the file, yet 13 still shows below, because FileManager.load
		// reads DEFAULTS first.
		Files.write(config.toPath(), "head_alive=35:4".getBytes());
		// the new snake rises through the first one and draws only its first block
		assertTrue(type("/GarneNo reload", "/GarneNo on").contains("0 66 0 -> WOOL:4\n0 66 0 -> WOOL:13\n"));
	}

	@Test
	public void executeMakesWoolSlippery() {
		type("/GarneNo execute");
		assertEquals(0.98F, net.minecraft.server.Block.WOOL.frictionFactor, 0);
	}

	@Test
	public void snakeKeepsChunkLoaded() {
		// The snake sits in chunk 0,0, while x 16 falls in chunk 1 (16 >> 4).
		assertEquals("unload cancelled\nchunk unloaded\n", type("unload 0 0", "unload 16 0"));
	}

	@Test
	public void disableStopsSnakes() {
		plugin.onDisable();
		assertEquals("", type("wait 200"));
	}

	@Test
	public void biteDamageLessHalfOfArmour() {
		ItemStack[] armor = server.player.getInventory().getArmorContents();
		// Enums gives 307 six points and 310 three, nine in all.
		armor[0] = new ItemStack(307, 1);
		armor[1] = new ItemStack(310, 1);
		assertTrue(type("break 0 73 0", "wait 125").contains("PLAYER takes 6 damage"));
	}

	@Test
	public void noOrUnknownArgumentDoesNothing() {
		assertEquals("", type("/GarneNo", "/GarneNo dance"));
	}
}
