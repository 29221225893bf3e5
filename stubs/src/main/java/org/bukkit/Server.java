// Stand-in for the Minecraft server (not a real server): a console host. It loads each jar in
// <folder>/plugins by its plugin.yml, enables the plug-ins, and plays one operator, Steve, in the
// world "world" from lines typed on standard input until "stop".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.block.Action;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Does far more than Bukkit's Server, which is only an interface. Making one registers it as the
 * server Bukkit returns. load adds each plug-in's plugin.yml commands under lower-cased names, so
 * a later plug-in replaces an earlier command of the same name. start skips any plug-in whose
 * onEnable throws a RuntimeException, but stop does not guard onDisable. console turns each line
 * into a command, an event or a change of state, and prints any RuntimeException instead of
 * throwing it; "wait N" runs N × 20 ticks, then prints the particle counts and clears them.
 */
public class Server {

	static final String HELP = "lines: /<command> [args] | left X Y Z | right X Y Z | give MATERIAL [AMOUNT [NAME]] | slot N | click N | inv | block X Y Z | wait SECONDS | stop";

	final BukkitScheduler scheduler = new BukkitScheduler();
	final World world = new World("world");
	public final CraftPlayer player = new CraftPlayer("Steve", world);
	private final PluginManager pluginManager = new PluginManager();
	private final File folder;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "."));
		File[] jars = new File(server.folder, "plugins").listFiles();
		for (File jar : jars == null ? new File[0] : jars) {
			if (jar.getName().endsWith(".jar")) {
				server.load(jar);
			}
		}
		System.out.println(HELP);
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/**
	 * Loads a plug-in from its jar or classes folder in a class loader of its own, which looks there
	 * before it asks the server's, so that the plug-in's static fields start fresh.
	 */
	@SuppressWarnings("unchecked")
	public void load(File location) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { location.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Command> own = new HashMap<String, Command>();
		Map<String, Object> named = (Map<String, Object>) description.get("commands");
		for (String name : named == null ? new ArrayList<String>() : named.keySet()) {
			own.put(name, new Command());
			commands.put(name.toLowerCase(), own.get(name));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), own);
		plugins.add(plugin);
	}

	public void run(BufferedReader in) throws IOException {
		start();
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			console(line);
		}
		stop();
	}

	/** Enables the plug-ins, then runs the first tick, as a server ticks from its start. */
	public void start() {
		for (JavaPlugin plugin : plugins) {
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		scheduler.tick();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** One console line, played by Steve. */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				String label = words[0].substring(1);
				Command command = commands.get(label.toLowerCase());
				if (command == null) {
					System.out.println("Unknown command: " + label);
				} else {
					command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
				}
			} else if (words[0].equals("left") || words[0].equals("right")) {
				Action action = words[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
				Event event = new PlayerInteractEvent(player, action, block(words));
				pluginManager.callEvent(event);
				if (event.isCancelled()) {
					System.out.println("cancelled");
				}
			} else if (words[0].equals("give")) {
				ItemStack item = new ItemStack(Material.valueOf(words[1].toUpperCase()).getId(), words.length > 2 ? Integer.parseInt(words[2]) : 1, (short) 0);
				if (words.length > 3) {
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', line.trim().split("\\s+", 4)[3]));
					item.setItemMeta(meta);
				}
				player.getInventory().addItem(item);
			} else if (words[0].equals("slot")) {
				player.heldSlot = Integer.parseInt(words[1]);
			} else if (words[0].equals("click")) {
				Event event = new InventoryClickEvent(player.getInventory(), player.getInventory().getItem(Integer.parseInt(words[1])));
				pluginManager.callEvent(event);
				System.out.println(event.isCancelled() ? "cancelled" : "not cancelled");
			} else if (words[0].equals("inv")) {
				for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
					if (player.getInventory().getItem(slot) != null) {
						System.out.println(slot + ": " + player.getInventory().getItem(slot));
					}
				}
			} else if (words[0].equals("block")) {
				System.out.println(block(words).getType());
			} else if (words[0].equals("wait")) {
				for (long tick = Long.parseLong(words[1]) * 20; tick > 0; tick--) {
					scheduler.tick();
				}
				System.out.println("particles: " + player.particles);
				player.particles.clear();
			} else if (!words[0].isEmpty()) {
				System.out.println(HELP);
			}
		} catch (RuntimeException e) {
			System.out.println("Cannot do '" + line + "': " + e);
		}
	}

	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}
}
