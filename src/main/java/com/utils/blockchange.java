/*
 * Turns each registered pod, numbered 1 to podcount in the blocks configuration, into a dragon
 * egg, then runs a repeating task that ages the pods and draws a particle ring around each one.
 * enablePods reads each pod's x, y, z and world, keeps its earlier block type and places the egg.
 * It then schedules the task with no delay and a 20-tick period. Each run sorts pods into the
 * green, orange, red and purple lists by timer and draws the ring whose particle matches the
 * stage. It moves a pod to the next status at 600, 1200 and 1800, saves the file, then adds one to
 * each timer up to 2700.
 */
package com.utils;

import com.drarizo.main.main;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.server.v1_9_R1.EnumParticle;
import net.minecraft.server.v1_9_R1.PacketPlayOutWorldParticles;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class blockchange {

	/**
	 * Bound once when the class loads, so it keeps the object main.blocks referred to at that
	 * moment.
	 */
	private static FileConfiguration blocks = main.blocks;
	/**
	 * Handle of the repeating task, set only by enablePods and only when podcount is not zero.
	 */
	public static BukkitTask task;
	/**
	 * Angle in radians of the current ring point, shared by every ring and reset to 0 before each
	 * one.
	 */
	public static double angle;
	/**
	 * Pod numbers per stage: the task adds to them by timer and moves a pod between them at each
	 * stage change, and the ring branches check them with contains.
	 */
	public static ArrayList<Integer> green = new ArrayList<>();
	public static ArrayList<Integer> orange = new ArrayList<>();
	public static ArrayList<Integer> red = new ArrayList<>();
	public static ArrayList<Integer> purple = new ArrayList<>();

	public static void enablePods() {
		int podcount = blocks.getInt("podcount");
		if (podcount == 1) {
			System.out.println(main.name + "There is " + podcount + " pod registered");
		} else {
			System.out.println(main.name + "There are " + podcount + " pods registered");
		}
		if (podcount != 0) { // if podcount is 0 loop will never run aka no errors.
			for (int pod = 1; pod <= podcount; pod++) {

				int x = blocks.getInt(pod + ".x");
				int y = blocks.getInt(pod + ".y");
				int z = blocks.getInt(pod + ".z");
				String worldname = blocks.getString(pod + ".world");
				// getWorld gives null for a world that is not loaded, and the next line needs a
				// world.
				World world = Bukkit.getWorld(worldname);
				Location blockloc = new Location(world, x, y, z);
				Block block = world.getBlockAt(blockloc);
				// This stores the block type that was there before the egg replaces it, once: a later
				// run (a restart, or a pod opened) finds the egg there and keeps the stored type. It
				// reaches disk with the task's first save.
				if (blocks.get(pod + ".type") == null) {
					blocks.set(pod + ".type", block.getTypeId());
				}
				block.setType(Material.DRAGON_EGG);
			}

			// With podcount 0 no task is scheduled. runTaskTimer runs the runnable on the main
			// thread with no delay, then every 20 ticks.
			task = Bukkit.getScheduler().runTaskTimer(main.plugin, new BukkitRunnable() {

				@Override
				public void run() {

					// podcount is the value read when enablePods ran, so pods added later are not
					// visited by this task.
					for (int b = 1; b <= podcount; b++) {

						World world = Bukkit.getWorld(blocks.getString(b + ".world"));

						// A pod whose status is openend gets no ring and no stage change, though
						// its timer still counts up below. Every visited pod needs a status entry,
						// since equalsIgnoreCase is called on what getString returns.
						if(!blocks.getString(b + ".status").equalsIgnoreCase("openend")){
							// The ranges are up to 600 green, 601 to 1200 orange, 1201 to 1800 red
							// and 1801 to 2700 purple, so timer 600 lands in green and 601 in
							// orange.
							if (blocks.getInt(b + ".timer") <= 600) {
								green.add(b);
							} if (blocks.getInt(b + ".timer") > 600 && blocks.getInt(b + ".timer") <= 1200) {
								orange.add(b);
							} if (blocks.getInt(b + ".timer") > 1200 && blocks.getInt(b + ".timer") <= 1800) {
								red.add(b);
							}if (blocks.getInt(b + ".timer")> 1800 && blocks.getInt(b + ".timer") <= 2700) {
								purple.add(b);
							}
							
	
							// At most one branch below fires per pod per run. The exact 600, 1200
							// and 1800 cases draw the old stage's ring once more and then advance
							// the status.
							if (blocks.getInt(b + ".timer") < 600 && blocks.getString(b + ".status").equalsIgnoreCase("green") && green.contains(b)) {
								// angle steps 0, 0.1, 0.2 and on while below 10, about 100 points
								// covering roughly 1.6 turns, so the ring overlaps its own start.
								angle = 0;
								while (angle < 10) {
									if(green.contains(b)){
										int x = blocks.getInt(b + ".x");
										int y = blocks.getInt(b + ".y");
										int z = blocks.getInt(b + ".z");
										Location newloc = new Location(world, x, y, z);
										newloc.setY(y + 0.3);
										// Radius 1 around a centre 0.55 in from the block's corner
										// and 0.3 above its base: angle 0 gives x+1.55, z+0.55,
										// and angle 1.57 gives about x+0.55, z+1.55.
										newloc.setX(x + Math.cos(angle) * 1 + 0.55);
										newloc.setZ(z + Math.sin(angle) * 1 + 0.55);
										// Built with the v1_9_R1 server internals the imports
										// name: long-distance is true, the offsets and speed are
										// zero and one particle is sent per point.
										PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) newloc.getX(), (float) newloc.getY(), (float) newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
										for(Player p : Bukkit.getOnlinePlayers()){
											((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
										}
									}

									angle += 0.1;
								}
							} else if (blocks.getInt(b + ".timer") == 600 && green.contains(b)&& blocks.getString(b + ".status").equalsIgnoreCase("green")) {
								// Timer exactly 600 and still green: one last green ring, then the
								// pod becomes orange.
								angle = 0;
								while (angle < 10) {
									if(green.contains(b)){
										int x = blocks.getInt(b + ".x");
										int y = blocks.getInt(b + ".y");
										int z = blocks.getInt(b + ".z");
										Location newloc = new Location(world, x, y, z);
										newloc.setY(y + 0.3);
										newloc.setX(x + Math.cos(angle) * 1 + 0.55);
										newloc.setZ(z + Math.sin(angle) * 1 + 0.55);
										PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) newloc.getX(), (float) newloc.getY(), (float) newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
										for(Player p : Bukkit.getOnlinePlayers()){
											((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
										}
									}
									angle += 0.1;
									
								}
	
								// The new status is written before the save below, so it reaches
								// the file in this same run.
								blocks.set(b + ".status", "orange");
								orange.add(b);
								// Integer.valueOf makes this remove(Object), dropping the pod
								// number; remove(int) with b would drop the element at index b
								// instead.
								green.remove(Integer.valueOf(b));
							} else if (blocks.getInt(b + ".timer") > 600 && blocks.getInt(b + ".timer") < 1200 && blocks.getString(b + ".status").equalsIgnoreCase("orange") && orange.contains(b) ) {
								// Orange ring with FLAME particles, for timers 601 to 1199.
								angle = 0;
								while (angle < 10) {
									if(orange.contains(b)){
										int x = blocks.getInt(b + ".x");
										int y = blocks.getInt(b + ".y");
										int z = blocks.getInt(b + ".z");
										Location newloc = new Location(world, x, y, z);
										newloc.setY(y + 0.3);
										newloc.setX(x + Math.cos(angle) * 1 + 0.55);
										newloc.setZ(z + Math.sin(angle) * 1 + 0.55);
										PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.FLAME, true, (float) newloc.getX(), (float) newloc.getY(), (float) newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
										for(Player p : Bukkit.getOnlinePlayers()){
											((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
										}
									}
	
									angle += 0.1;
								}
								
							} else if (blocks.getInt(b + ".timer") == 1200 && orange.contains(b)) {
								// This step checks only that b is in orange, not the status
								// string.
								angle = 0;
								while (angle < 10) {
									if(orange.contains(b)){
										int x = blocks.getInt(b + ".x");
										int y = blocks.getInt(b + ".y");
										int z = blocks.getInt(b + ".z");
										Location newloc = new Location(world, x, y, z);
										newloc.setY(y + 0.3);
										newloc.setX(x + Math.cos(angle) * 1 + 0.55);
										newloc.setZ(z + Math.sin(angle) * 1 + 0.55);
										PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.FLAME, true, (float) newloc.getX(), (float) newloc.getY(), (float) newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
										for(Player p : Bukkit.getOnlinePlayers()){
											((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
										}
									}
	
									angle += 0.1;
								}

								blocks.set(b + ".status", "red");
								red.add(b); 
								orange.remove(Integer.valueOf(b)); 
							} else if (blocks.getInt(b + ".timer") > 1200 && blocks.getInt(b + ".timer") < 1800 && blocks.getString(b + ".status").equalsIgnoreCase("red") && red.contains(b)) {
								// Red ring with REDSTONE particles, for timers 1201 to 1799.
								angle = 0;
								while (angle < 10) {
									if(red.contains(b)){
										int x = blocks.getInt(b + ".x");
										int y = blocks.getInt(b + ".y");
										int z = blocks.getInt(b + ".z");
										Location newloc = new Location(world, x, y, z);
										newloc.setY(y + 0.3);
										newloc.setX(x + Math.cos(angle) * 1 + 0.55);
										newloc.setZ(z + Math.sin(angle) * 1 + 0.55);
										PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.REDSTONE, true, (float) newloc.getX(), (float) newloc.getY(), (float) newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
										for(Player p : Bukkit.getOnlinePlayers()){
											((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
										}
									}
	
									angle += 0.1;
								}
			
							} else if (blocks.getInt(b + ".timer") == 1800 && red.contains(b)) {
								angle = 0;
								while (angle < 10) {
									if(red.contains(b)){
										int x = blocks.getInt(b + ".x");
										int y = blocks.getInt(b + ".y");
										int z = blocks.getInt(b + ".z");
										Location newloc = new Location(world, x, y, z);
										newloc.setY(y + 0.3);
										newloc.setX(x + Math.cos(angle) * 1 + 0.55);
										newloc.setZ(z + Math.sin(angle) * 1 + 0.55);
										PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.REDSTONE, true, (float) newloc.getX(), (float) newloc.getY(), (float) newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
										for(Player p : Bukkit.getOnlinePlayers()){
											((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
										}
									}
									
									angle += 0.1;
								}

								blocks.set(b + ".status", "purple");
								purple.add(b); 
								red.remove(Integer.valueOf(b));
							} else if(blocks.getInt(b + ".timer") > 1800 && blocks.getInt(b + ".timer") < 2700 && blocks.getString(b + ".status").equalsIgnoreCase("purple")){
								// Purple ring for timers 1801 to 2699. Here the list check sits
								// inside the loop rather than in the condition.
								angle = 0;
								while(angle < 10){
									if(purple.contains(b)){
										int x = blocks.getInt(b + ".x");
										int y = blocks.getInt(b + ".y");
										int z = blocks.getInt(b + ".z");
										Location newloc = new Location(world, x, y, z);
										newloc.setY(y+0.3);
										newloc.setX(x+Math.cos(angle)*1+0.55);
										newloc.setZ(z+Math.sin(angle)*1+0.55);
										PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.PORTAL, true, (float)newloc.getX(), (float)newloc.getY(), (float)newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
										for(Player p : Bukkit.getOnlinePlayers()){
											((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
										}
									}
									angle+= 0.1;
								}
							} else if(blocks.getInt(b + ".timer") == 2700 && blocks.getString(b + ".status").equalsIgnoreCase("purple")){
								// The timer stops at 2700, so this ring repeats on every run while
								// the pod stays purple, with no list check.
								angle = 0;
								while(angle < 10){
									int x = blocks.getInt(b+".x");
									int y = blocks.getInt(b+".y");
									int z = blocks.getInt(b+".z");
									Location newloc = new Location(world, x, y, z);
									newloc.setY(y+0.3);
									newloc.setX(x+Math.cos(angle)*1+0.55);
									newloc.setZ(z+Math.sin(angle)*1+0.55);
									PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(EnumParticle.PORTAL, true, (float)newloc.getX(), (float)newloc.getY(), (float)newloc.getZ(), 0.0F, 0.0F, 0.0F, 0.0F, 1, new int[]{0});
									for(Player p : Bukkit.getOnlinePlayers()){
										((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
									}
									angle += 0.1;
								}
								
							}
						}
					}
					// Saving all changes to the blocks file
					try {
						// The save comes before the increment below, so the file holds each timer
						// as it was at the start of this run, plus this run's status changes. A
						// failed save is printed and the run carries on.
						blocks.save(main.blocksfile);
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					if (podcount != 0) { // if pod count is 0, do not loop timer config change
						for (int pod = 1; pod <= podcount; pod++) {
							// Every pod, openend ones included, gains one per run until it reaches
							// 2700 and then stays there; 2699 becomes 2700 and no longer changes.
							if (blocks.getInt(pod + ".timer") != 2700) {
								blocks.set(pod + ".timer",blocks.getInt(pod + ".timer")+1);
							}
						}
					}
				}

			}, 0, 20);
		}
	}
}
