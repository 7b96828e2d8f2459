// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Blocks by place, AIR until set. Block changes, sounds and effects show on the console.
 */
public class World {
    public final PrintStream console;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public World(PrintStream console) {
        this.console = console;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        console.println("sound " + sound + " at " + location);
    }

    public void playEffect(Location location, Effect effect, int data) {
        console.println("effect " + effect + " (" + data + ") at " + location);
    }
}
