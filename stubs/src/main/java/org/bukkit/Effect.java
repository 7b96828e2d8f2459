// Stand-in of the Bukkit API (see README): only what GlassSmash calls.
package org.bukkit;

public enum Effect {
    STEP_SOUND
}
