/*
 * Keeps four settings, each an a:b integer pair, in config.properties in the plugin's data folder.
 * load fills in the defaults, writes them out when the file is missing, then reads the file over
 * them, so a key absent from the file keeps its default.
 */
package garneno;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Properties;

public class FileManager {
	private static final String DEFAULTS = "head_alive=35:14\nbody_alive=35:13\nhead_dead=35:15\nbody_dead=35:7\n";
	private final GarneNo sm;
	private final Properties config = new Properties();

	public FileManager(GarneNo sm) {
		this.sm = sm;
	}

	public void load() {
		File file = new File(sm.getDataFolder(), "config.properties");
		try {
			config.load(new StringReader(DEFAULTS));
			if (!file.exists()) {
				sm.getDataFolder().mkdirs();
				Files.write(file.toPath(), DEFAULTS.getBytes());
			}
			config.load(new StringReader(new String(Files.readAllBytes(file.toPath()))));
		} catch (IOException e) {
			// The defaults are loaded before any file access, so a read failure leaves them in
			// force.
			e.printStackTrace();
		}
	}

	private int[] read(String key) {
		// For 35:14 this gives {35, 14}; a value without a colon, or with non-digits, throws here.
		String[] value = config.getProperty(key).split(":");
		return new int[] { Integer.parseInt(value[0]), Integer.parseInt(value[1]) };
	}

	public int[] getHead_alive() {
		return read("head_alive");
	}

	public int[] getBody_alive() {
		return read("body_alive");
	}

	public int[] getHead_dead() {
		return read("head_dead");
	}

	public int[] getBody_dead() {
		return read("body_dead");
	}
}
