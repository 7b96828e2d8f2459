// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit;

public enum Material {
    AIR, STONE, THIN_GLASS, STAINED_GLASS_PANE
}
