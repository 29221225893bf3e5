/*
 * Schedules a repeating server task that counts runs in a static counter and, on every 600th run,
 * sets each pod whose status is "openend" back to green with timer 0, saving the blocks file after
 * each change.
 */
package com.utils;

import com.drarizo.main.main;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class resetpods {
	
	private static int timer = 0;
	
	public static void resetPods(){
		
	// Runs once a second; every 600 runs all opened pods are set back to green
	Bukkit.getScheduler().runTaskTimer(main.plugin, new BukkitRunnable(){
	           
	public void run(){
		timer++;
		// With runs 20 ticks apart, 600 runs is 12000 ticks.
		if (timer == 600){
	  for (int pod = 1; pod <= main.blocks.getInt("podcount"); pod++) {
		 String status = main.blocks.getString(pod + ".status");
		   if (status.equalsIgnoreCase("openend")) {
			 main.blocks.set(pod + ".status", "green");
			 main.blocks.set(pod + ".timer", 0);
		     try {
				// The save happens once per reset pod; an IOException only prints its trace and
				// the loop goes on.
				main.blocks.save(main.blocksfile);
			 } catch (IOException e) {
				e.printStackTrace();
			 }
	      }
	  }
	  // Resetting here restarts the count, so the check repeats every 600 runs.
	  timer = 0;
	  }
	}
	
	},0L,20L);
		
	}

	
}
