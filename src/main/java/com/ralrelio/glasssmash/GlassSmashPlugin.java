/*
 * Bootstraps the plugin when the server enables it. It publishes itself through the static holder,
 * loads config.yml and then lang.yml, and registers the weapon-hit listener. It then starts the
 * block respawn timer and binds the reload command. On disable it cancels that timer, puts back
 * every glass pane still waiting to respawn, and clears the static reference.
 */
package com.ralrelio.glasssmash;

import com.ralrelio.glasssmash.command_executors.GSReloadExecutor;
import com.ralrelio.glasssmash.configuration.Config;
import com.ralrelio.glasssmash.configuration.LangConfig;
import com.ralrelio.glasssmash.listeners.WeaponHitBlockListener;
import com.ralrelio.glasssmash.plugin.Wrapper;

import org.bukkit.plugin.java.JavaPlugin;

public class GlassSmashPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        long start = System.currentTimeMillis();
        // Set first because Config.load, LangConfig.load and Wrapper.init all reach the plugin
        // through GlassSmash.getPlugin(), and Wrapper.init must follow Config.load to read its
        // tick values.
        GlassSmash.plugin = this;
        // load stuff
        Config.load();
        LangConfig.load();
        // listeners
        getServer().getPluginManager().registerEvents(new WeaponHitBlockListener(), this);
        // wrapper
        Wrapper.init();
        // commands
        getCommand("glasssmashreload").setExecutor(new GSReloadExecutor());
        // done
        getLogger().info("Enabled GlassSmash v" + getDescription().getVersion() + " in " + (System.currentTimeMillis() - start) + " millisecond(s)");
    }

    @Override
    public void onDisable() {
        long start = System.currentTimeMillis();
        // wrapper
        Wrapper.cleanup();
        // done
        GlassSmash.plugin = null;
        getLogger().info("Disabled GlassSmash v" + getDescription().getVersion() + " in " + (System.currentTimeMillis() - start) + " millisecond(s)");
    }
}
