// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit.event;

public interface Listener {
}
