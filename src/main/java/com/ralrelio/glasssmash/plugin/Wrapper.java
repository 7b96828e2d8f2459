/*
 * Keeps smashed glass panes and restores them later. Each entry holds a countdown in ticks, the
 * location, the original material and the data byte. A repeating timer lowers each countdown by
 * the update period; once it is zero or below, the timer puts the block back and drops the entry.
 * cleanup restores every pending entry at once.
 */
package com.ralrelio.glasssmash.plugin;

import com.ralrelio.glasssmash.GlassSmash;
import com.ralrelio.glasssmash.configuration.Config;
import com.ralrelio.glasssmash.utilities.ValueTable4;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class Wrapper {
    private static Set<ValueTable4<Integer, Location, Material, Byte>> data = new HashSet<>();
    private static BukkitTask task;

    public static void add(Block block) {
        data.add(new ValueTable4<>(Config.respawnTimeTicks(), block.getLocation(), block.getType(), block.getData()));
    }

    public static void init() {
        if (task != null)
            task.cancel();
        task = new BukkitRunnable() {
            @Override
            public void run() {
                // Iterates over a copy so entries can be removed from data inside the loop without
                // a ConcurrentModificationException.
                Set<ValueTable4<Integer, Location, Material, Byte>> copy = new HashSet<>(data);
                for (ValueTable4<Integer, Location, Material, Byte> e : copy) {
                    // With defaults, a countdown starts at 200 and loses 200 per run, so one run
                    // brings it to 0 and the next restores the block.
                    if (e.getV1() <= 0) {
                        // Hit wait target
                        e.getV2().getBlock().setType(e.getV3());
                        e.getV2().getBlock().setData(e.getV4());
                        data.remove(e);
                    } else {
                        // Update wait time
                        e.setV1(e.getV1() - Config.updateDelayTicks());
                    }
                }
            }
        }.runTaskTimer(GlassSmash.getPlugin(), Config.respawnTimeTicks(), Config.updateDelayTicks());
    }

    public static void cleanup() {
        task.cancel();
        task = null;
        // replace all remaining blocks
        GlassSmash.getPlugin().getLogger().fine("Replacing blocks...");
        // Countdowns are ignored here; every pending pane is restored immediately, whatever time
        // it had left.
        for (ValueTable4<Integer, Location, Material, Byte> e : data) {
            // Replace
            e.getV2().getBlock().setType(e.getV3());
            e.getV2().getBlock().setData(e.getV4());
        }
        GlassSmash.getPlugin().getLogger().fine("Replaced " + data.size() + " blocks");
        data.clear();
    }
}
