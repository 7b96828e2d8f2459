package com.ralrelio.glasssmash;

/**
 * Static access to the running plugin instance.
 */
public class GlassSmash {
    /**
     * Assigned by GlassSmashPlugin when it is enabled and reset to null when it is disabled.
     */
    protected static GlassSmashPlugin plugin;

    public static GlassSmashPlugin getPlugin() {
        return plugin;
    }
}
