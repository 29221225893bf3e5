package com.drarizo.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the plug-in, run on the stand-in server the way its console runs it. */
class DrariZoTest {

	/**
	 * JUnit gives each test its own empty folder, so no test sees another test's blocks, rewards
	 * or areas.
	 */
	@TempDir
	File dir;

	private Server server;
	/**
	 * One buffer is shared by start and type; each of them resets it first, so its return holds
	 * only its own output.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;

	/**
	 * Runs before each test: every message, particle count and firework goes through System.out
	 * into the buffer, and release puts the real stream back.
	 */
	@BeforeEach
	void capture() throws IOException {
		stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@AfterEach
	void release() {
		System.setOut(stdout);
	}

	/** Starts the server with the plug-in loaded from its built classes and plugin.yml. */
	private String start() throws Exception {
		out.reset();
		// A new Server makes itself the one Bukkit returns; the plug-in is loaded from
		// target/classes, so the main classes must be built before the tests run.
		server = new Server(dir);
		server.load(new File("target/classes"));
		// Enabling is followed by one scheduler tick, so any repeating task has already run once
		// when start returns.
		server.start();
		return printed();
	}

	/** Types the lines into the server's console and gives back what it printed. */
	private String type(String... lines) {
		out.reset();
		for (String line : lines) {
			// console prints a RuntimeException from a line as "Cannot do ...", so a failure shows
			// up in the returned text rather than as a thrown error.
			server.console(line);
		}
		return printed();
	}

	private String printed() {
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	private YamlConfiguration file(String name) {
		// A missing file loads as an empty configuration, where get gives null and getInt gives 0.
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/DrariZo/" + name));
	}

	private void write(String name, String yaml) throws IOException {
		File file = new File(dir, "plugins/DrariZo/" + name);
		// The folder is made here so that files can be written before the plug-in has ever run in
		// this folder.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	/** Puts a named diamond sword with lore and an enchantment in Steve's first free slot. */
	private void giveBlade() {
		ItemStack blade = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = blade.getItemMeta();
		meta.setDisplayName("\u00a7bBlade");
		meta.setLore(Arrays.asList("sharp"));
		blade.setItemMeta(meta);
		// Level 3 is stored later as "DAMAGE_ALL,3".
		blade.addUnsafeEnchantments(Collections.singletonMap(Enchantment.DAMAGE_ALL, 3));
		// With no slot chosen, Steve holds slot 0, which is where the blade lands in an empty
		// inventory.
		server.player.getInventory().addItem(blade);
	}

	@Test
	void startAndStop() throws Exception {
		String started = start();
		assertTrue(started.contains("[DrariZo] The plugin is online"), started);
		assertTrue(started.contains("The commands are working") && started.contains("The events are loaded"), started);
		// A first start with no blocks.yml saves a podcount of 0.
		assertEquals(0, file("blocks.yml").get("podcount"));
		server.stop();

		write("blocks.yml", "podcount: 2\n'1': {x: 1, y: 2, z: 3, world: world, status: green}\n'2': {x: 4, y: 5, z: 6, world: world, status: green}\n");
		start();
		// Each pod's block shows as DRAGON_EGG after the start.
		assertEquals("DRAGON_EGG\nDRAGON_EGG\n", type("block 1 2 3", "block 4 5 6"));
		server.stop();
		YamlConfiguration blocks = file("blocks.yml");
		assertEquals(Material.STONE.getId(), blocks.getInt("1.type"));
		assertEquals(Material.STONE.getId(), blocks.getInt("2.type"));
		// The tier task ran once and counted the timer on; stop saved that count.
		assertEquals(1, blocks.getInt("2.timer"));
	}

	@Test
	void wand() throws Exception {
		start();
		// With no argument the command prints its usage and gives nothing.
		assertTrue(type("/-wand").contains("Wrong usage: /-wand pods"));
		String given = type("/-wand pods", "inv");
		assertTrue(given.contains("You received a wand"), given);
		// The wand goes to slot 0 as a named STONE_AXE.
		assertTrue(given.contains("0: STONE_AXE x1 name \u00a7dDrariZo wand\u00a7f - \u00a7aRight Click to use"), given);
	}

	@Test
	void registerPods() throws Exception {
		start();
		// The wand sits in slot 0, the held slot, so the two right clicks register pods 1 and 2.
		String said = type("/-wand pods", "right 1 2 3", "right 4 5 6");
		assertTrue(said.contains("You've added a block to the config (4,5,6)"), said);
		YamlConfiguration blocks = file("blocks.yml");
		assertEquals(2, blocks.getInt("podcount"));
		// YAML reads the coordinates back as Integers, so they are compared with ints; the world
		// is the player's world.
		assertEquals(Arrays.asList(1, 2, 3, "world", "green"), Arrays.asList(blocks.get("1.x"), blocks.get("1.y"), blocks.get("1.z"), blocks.get("1.world"), blocks.get("1.status")));
		assertEquals(4, blocks.getInt("2.x"));
	}

	@Test
	void resetPods() throws Exception {
		start();
		String said = type("/-wand pods", "right 1 2 3", "right 4 5 6", "/-reset");
		assertTrue(said.contains("You've succesfully reseted all the pods."), said);
		YamlConfiguration blocks = file("blocks.yml");
		// After a reset, only the podcount key is left at the top level.
		assertEquals(Collections.singleton("podcount"), blocks.getKeys(false));
		assertEquals(0, blocks.getInt("podcount"));
	}

	@Test
	void tierRewards() throws Exception {
		start();
		giveBlade();
		// Adding the same held item twice gives two entries, 0 and 1, and a rewardamount of 2.
		assertTrue(type("/-loot green add hand", "/-loot green add hand").contains("You've added a reward to"));
		YamlConfiguration rewards = file("rewards.yml");
		assertEquals(2, rewards.getInt("green.rewardamount"));
		for (String reward : Arrays.asList("green.rewards.0", "green.rewards.1")) {
			// The type is stored as the numeric id, a colon, and 0.
			assertEquals(Material.DIAMOND_SWORD.getId() + ":0", rewards.getString(reward + ".type"));
			assertEquals(1, rewards.getInt(reward + ".amount"));
			assertEquals("\u00a7bBlade", rewards.getString(reward + ".displayname"));
			assertEquals(Arrays.asList("sharp"), rewards.getStringList(reward + ".lore"));
			assertEquals(Arrays.asList("DAMAGE_ALL,3"), rewards.getStringList(reward + ".enchants"));
		}

		// The blade fills slot 0, so the iron axe lands in slot 1, which is then held; the tier
		// "Red" is saved under "red".
		type("give IRON_AXE", "slot 1", "/-loot Red add hand");
		rewards = file("rewards.yml");
		// An item with no display name is saved with its material name in lower case, with a space
		// for the underscore.
		assertEquals("iron axe", rewards.getString("red.rewards.0.displayname"));
		assertNull(rewards.get("Red"));

		// Slot 2 is empty and so holds AIR, which is refused; the count stays at 2.
		assertTrue(type("slot 2", "/-loot green add hand").contains("You must hold an item in your hand"));
		// "blue" is not one of the four tiers, so only the usage is printed.
		assertTrue(type("/-loot blue add hand").contains("Wrong usage: /-loot [green/orange/red/purple] add hand"));
		assertEquals(2, file("rewards.yml").getInt("green.rewardamount"));
	}

	@Test
	void mode() throws Exception {
		start();
		// The mode command answers in Dutch and colours the new mode with §2.
		assertTrue(type("/-mode klaar").contains("De mode is veranderd naar: \u00a72klaar"));
		assertEquals("klaar", file("config.yml").getString("mode"));
		// An unknown mode prints the usage and leaves config.yml as it was.
		assertTrue(type("/-mode gauw").contains("Fout gebruik: \u00a7f/-mode [klaar/niet-klaar]"));
		assertEquals("klaar", file("config.yml").getString("mode"));
	}

	@Test
	void areaPoints() throws Exception {
		start();
		// With an empty hand a left click prints nothing at all, so the event is not cancelled.
		assertEquals("", type("left 1 2 3"));
		type("give IRON_AXE");
		// The iron axe goes to slot 0, the held slot; each point click both sets a point and
		// cancels the event.
		String first = type("left 1 2 3");
		assertTrue(first.contains("Setted point #1 to (1,2,3)") && first.endsWith("cancelled\n"), first);
		String second = type("right 4 5 6");
		assertTrue(second.contains("Setted point #2 to (4,5,6)") && second.endsWith("cancelled\n"), second);
	}

	@Test
	void saveArea() throws Exception {
		start();
		assertTrue(type("give IRON_AXE", "left 1 2 3", "right 4 5 6", "/-area add").contains("You've added an area"));
		YamlConfiguration areas = file("areas.yml");
		assertEquals(1, areas.getInt("areacount"));
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), Arrays.asList(areas.get("1.point1.x"), areas.get("1.point1.y"), areas.get("1.point1.z"), areas.get("1.point2.x"), areas.get("1.point2.y"), areas.get("1.point2.z")));
		assertEquals("world", areas.getString("1.world"));
		// No pods were registered inside this area, so its podcount is saved as 0.
		assertEquals(0, areas.get("1.podcount"));
	}

	@Test
	void openPod() throws Exception {
		start();
		type("/-wand pods", "right 1 2 3", "right 4 5 6");
		server.stop();
		start();
		// After the restart the inventory is empty, so slot 1 is an empty hand, and with no
		// rewards yet the pod does not open.
		assertTrue(type("slot 1", "left 4 5 6").contains("You need to add some rewards to the config"));

		giveBlade();
		// The blade in slot 0 becomes the only green reward, and then slot 1 is chosen so the hand
		// is empty.
		type("slot 0", "/-loot green add hand", "slot 1");
		String opened = type("left 1 2 3", "inv");
		assertTrue(opened.contains("You've received a reward"), opened);
		assertTrue(opened.contains("firework: [STAR GREEN fade WHITE flicker]"), opened);
		// The reward goes to slot 1, because the blade still fills slot 0.
		assertTrue(opened.contains("1: DIAMOND_SWORD x1 name \u00a7bBlade lore [sharp] enchants {DAMAGE_ALL=3}"), opened);
		// "openend" is the status string exactly as the plug-in saves it.
		assertEquals("openend", file("blocks.yml").getString("1.status"));
		// Opening a pod keeps each pod's former block.
		assertEquals(Material.STONE.getId(), file("blocks.yml").getInt("2.type"));

		assertTrue(type("slot 2", "left 1 2 3").contains("This pod has already been discovered..."));
		// Holding the blade is refused before anything else is said about the pod.
		assertTrue(type("slot 0", "left 1 2 3").contains("You can't open a pod with an item in your hand"));

		// A reward with no name, enchanted beyond what fits the item, is still given.
		server.stop();
		write("blocks.yml", "podcount: 1\n'1': {x: 1, y: 2, z: 3, world: world, status: green}\n");
		write("rewards.yml", "green: {rewardamount: 1, rewards: {'0': {type: '3:0', amount: 2, enchants: ['DAMAGE_ALL,7']}}}\n");
		start();
		String plain = type("left 1 2 3", "inv");
		assertTrue(plain.contains("0: DIRT x2 enchants {DAMAGE_ALL=7}"), plain);
	}

	@Test
	void rewardItemsStayPut() throws Exception {
		start();
		// The & codes become § codes, so slots 0 to 2 hold §dLoading..., §4Loading... and §dDirt.
		type("give DIRT 1 &dLoading...", "give DIRT 1 &4Loading...", "give DIRT 1 &dDirt");
		// Both "Loading..." items are held in place whatever their colour, while the dirt that is
		// only named is not.
		assertEquals("cancelled\ncancelled\nnot cancelled\n", type("click 0", "click 1", "click 2"));
	}

	@Test
	void podsClimbTiers() throws Exception {
		write("blocks.yml", "podcount: 1\n'1': {x: 1, y: 2, z: 3, world: world, status: green}\n");
		start();
		// wait 601 runs 601 × 20 ticks on top of the tick already run by start.
		String sent = type("wait 601");
		assertTrue(sent.contains("VILLAGER_HAPPY=") && sent.contains("FLAME="), sent);
		assertEquals("orange", file("blocks.yml").getString("1.status"));

		assertTrue(type("wait 1198").contains("REDSTONE="));
		// At 1800 the pod is still red for its last ring.
		assertEquals("particles: {REDSTONE=101}\n", type("wait 1"));
		assertEquals("purple", file("blocks.yml").getString("1.status"));

		assertTrue(type("wait 1000").contains("PORTAL="));
		// Although 601 + 1198 + 1 + 1000 = 2800 seconds were waited, the saved timer reads 2700.
		assertEquals(2700, file("blocks.yml").getInt("1.timer"));

		// After a restart, pods at 1800, 1199 and 600 climb once each, with whole rings, and count on.
		server.stop();
		write("blocks.yml", "podcount: 4\n'1': {x: 1, y: 2, z: 3, world: world, status: red, timer: 1800}\n'2': {x: 4, y: 5, z: 6, world: world, status: openend, timer: 0}\n"
				+ "'3': {x: 7, y: 8, z: 9, world: world, status: orange, timer: 1199}\n'4': {x: 1, y: 1, z: 1, world: world, status: green, timer: 600}\n");
		start();
		assertEquals("particles: {VILLAGER_HAPPY=101, FLAME=303, REDSTONE=101, PORTAL=101}\n", type("wait 1"));
		// One tick at start, then 1 + 9 waited seconds, gives 11 on each timer: 1800 → 1811, 1199
		// → 1210 and 600 → 611.
		type("wait 9");
		server.stop();
		YamlConfiguration blocks = file("blocks.yml");
		assertEquals(Arrays.asList("purple", 1811, "red", 1210, "orange", 611), Arrays.asList(blocks.get("1.status"), blocks.get("1.timer"), blocks.get("3.status"), blocks.get("3.timer"), blocks.get("4.status"), blocks.get("4.timer")));
	}

	@Test
	void openedPodsRefresh() throws Exception {
		// An opened pod that starts with a timer of 50.
		write("blocks.yml", "podcount: 1\n'1': {x: 1, y: 2, z: 3, world: world, status: openend, timer: 50}\n");
		start();
		// For the first 300 seconds the opened pod sends no green particles and stays opened.
		assertFalse(type("wait 300").contains("VILLAGER_HAPPY="));
		assertEquals("openend", file("blocks.yml").getString("1.status"));
		type("wait 300");
		assertEquals("green", file("blocks.yml").getString("1.status"));
		// Once it turns green again, its timer starts over from 0.
		assertEquals(0, file("blocks.yml").getInt("1.timer"));
	}
}
