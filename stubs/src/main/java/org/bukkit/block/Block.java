// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return type;
    }

    /**
     * A new type starts with data 0.
     */
    public void setType(Material type) {
        this.type = type;
        data = 0;
        // Each change is printed to the console here; a Bukkit block prints nothing.
        world.console.println("block " + getLocation() + " type " + type);
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
        world.console.println("block " + getLocation() + " data " + data);
    }
}
