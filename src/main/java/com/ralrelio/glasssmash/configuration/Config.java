/*
 * Holds three gameplay settings read from config.yml in the plugin data folder: the respawn delay
 * in ticks, the timer period in ticks, and whether stained glass panes can also be smashed. load
 * copies the bundled file out when none exists, then checks each key by type. For any missing or
 * mistyped value it logs two warnings and falls back to the default. The static getters are read
 * by the listener and the respawn timer.
 */
package com.ralrelio.glasssmash.configuration;

import com.ralrelio.glasssmash.GlassSmash;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    // path definitions
        public static final String PATH_RESPAWN_TIME = "config.respawn-time";
        public static final String PATH_UPDATE_DELAY = "config.update-delay";
        public static final String PATH_ACCEPT_STAINED = "config.accept-stained";
    // default values
        public static final int DEFAULT_RESPAWN_TIME = 200;
        public static final int DEFAULT_UPDATE_DELAY = 200;
        public static final boolean DEFAULT_ACCEPT_STAINED = true;
    // config values
        private static int respawnTimeTicks = DEFAULT_RESPAWN_TIME;
        /**
         * Starts at 5 rather than DEFAULT_UPDATE_DELAY, but load always overwrites it, so this
         * only matters if a getter runs before load.
         */
        private static int updateDelayTicks = 5;
        private static boolean acceptStained = DEFAULT_ACCEPT_STAINED;

    public static void load() {
        GlassSmash.getPlugin().getDataFolder().mkdirs();       // Make sure the folder is created
        File file = new File(GlassSmash.getPlugin().getDataFolder(), "config.yml");
        // The overwrite flag passed to saveResource has no effect here, because this branch runs
        // only when the file is absent.
        if (!file.exists()) {
            // They have nothing!
            GlassSmash.getPlugin().saveResource("config.yml", true);
        }
        // They have something!
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        // isInt is false both for a missing key and for a non-integer such as "ten", so either
        // case logs and uses the default; values such as 0 or -5 are accepted as given.
        if (yaml.isInt(PATH_RESPAWN_TIME)) {
            respawnTimeTicks = yaml.getInt(PATH_RESPAWN_TIME);
        } else {
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] config.yml is invalid @ expected integer @ " + PATH_RESPAWN_TIME);
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] config.yml  -> using default value (" + DEFAULT_RESPAWN_TIME + ")");
            respawnTimeTicks = DEFAULT_RESPAWN_TIME;
        }
        if (yaml.isInt(PATH_UPDATE_DELAY)) {
            updateDelayTicks = yaml.getInt(PATH_UPDATE_DELAY);
        } else {
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] config.yml is invalid @ expected integer @ " + PATH_UPDATE_DELAY);
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] config.yml  -> using default value (" + DEFAULT_UPDATE_DELAY + ")");
            updateDelayTicks = DEFAULT_UPDATE_DELAY;
        }
        if (yaml.isBoolean(PATH_ACCEPT_STAINED)) {
            acceptStained = yaml.getBoolean(PATH_ACCEPT_STAINED);
        } else {
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] config.yml is invalid @ expected boolean @ " + PATH_ACCEPT_STAINED);
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] config.yml  -> using default value (" + DEFAULT_ACCEPT_STAINED + ")");
            acceptStained = DEFAULT_ACCEPT_STAINED;
        }
    }

    public static int respawnTimeTicks() {
        return respawnTimeTicks;
    }

    public static int updateDelayTicks() {
        return updateDelayTicks;
    }

    public static boolean acceptStained() {
        return acceptStained;
    }
}
