/*
 * Loads, from lang.yml, the two chat messages shown around a config reload, creating the file from
 * the bundled copy when absent. Each key has three outcomes. A string is used as written, and a
 * missing key sets the message to null so it is not sent. Any other value type logs two warnings
 * and falls back to the built-in default. The format methods turn ampersand colour codes into
 * Minecraft section-sign codes before sending.
 */
package com.ralrelio.glasssmash.configuration;

import com.ralrelio.glasssmash.GlassSmash;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LangConfig {
    // path definitions
        public static final String PATH_RELOAD_INIT = "language.reload.init";
        public static final String PATH_RELOAD_FINISH = "language.reload.finish";
    // default values
        public static final String DEFAULT_RELOAD_INIT = "&aReloading config files...";
        public static final String DEFAULT_RELOAD_FINISH = "&aSuccess!";
    // config values
        private static String reloadInit = DEFAULT_RELOAD_INIT;
        private static String reloadFinish = DEFAULT_RELOAD_FINISH;

    public static void load() {
        GlassSmash.getPlugin().getDataFolder().mkdirs();       // Make sure the folder is created
        File file = new File(GlassSmash.getPlugin().getDataFolder(), "lang.yml");
        if (!file.exists()) {
            // They have nothing!
            GlassSmash.getPlugin().saveResource("lang.yml", true);
        }
        // They have something!
        FileConfiguration yaml = YamlConfiguration.loadConfiguration(file);
        // isString is false for numbers or lists, so a value of 5 is not turned into "5" but takes
        // the warning path.
        if (yaml.isString(PATH_RELOAD_INIT)) {
            reloadInit = yaml.getString(PATH_RELOAD_INIT);
        } else if (!yaml.isSet(PATH_RELOAD_INIT)) {
            reloadInit = null;
        } else {
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] lang.yml is invalid @ expected string @ " + PATH_RELOAD_INIT);
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] lang.yml  -> using default value (\"" + DEFAULT_RELOAD_INIT + "\")");
            reloadInit = DEFAULT_RELOAD_INIT;
        }
        if (yaml.isString(PATH_RELOAD_FINISH)) {
            reloadFinish = yaml.getString(PATH_RELOAD_FINISH);
        } else if (!yaml.isSet(PATH_RELOAD_FINISH)) {
            reloadFinish = null;
        } else {
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] lang.yml is invalid @ expected string @ " + PATH_RELOAD_FINISH);
            GlassSmash.getPlugin().getLogger().warning("[ConfigLoader] lang.yml  -> using default value (\"" + DEFAULT_RELOAD_FINISH + "\")");
            reloadFinish = DEFAULT_RELOAD_FINISH;
        }
    }

    public static String reloadInit() {
        return reloadInit;
    }

    public static String formatReloadInit() {
        // Example: "&aSuccess!" becomes the section sign followed by "aSuccess!", which clients
        // show in green; a null message stays null.
        return reloadInit == null ? null : ChatColor.translateAlternateColorCodes('&', reloadInit);
    }

    public static String reloadFinish() {
        return reloadFinish;
    }

    public static String formatReloadFinish() {
        return reloadFinish == null ? null : ChatColor.translateAlternateColorCodes('&', reloadFinish);
    }
}
