/*
 * Handles the reload command. It rejects any arguments, sends optional chat messages, logs who
 * asked, rereads both YAML files and restarts the respawn timer so new tick values apply.
 */
package com.ralrelio.glasssmash.command_executors;

import com.ralrelio.glasssmash.GlassSmash;
import com.ralrelio.glasssmash.configuration.Config;
import com.ralrelio.glasssmash.configuration.LangConfig;
import com.ralrelio.glasssmash.plugin.Wrapper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GSReloadExecutor implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Returning false makes Bukkit show the command's usage text.
        if (args.length > 0)
            return false;
        if (LangConfig.reloadInit() != null)
            sender.sendMessage(LangConfig.formatReloadInit());
        GlassSmash.getPlugin().getLogger().info(sender.getName() + (sender instanceof Player ? " (UUID: " + ((Player) sender).getUniqueId() + ") " : " ") + "has initiated config files reload!");
        Config.load();
        LangConfig.load();
        // Cancels the running timer and schedules a new one with the reloaded delays; panes
        // already waiting keep their current countdowns.
        Wrapper.init();
        if (LangConfig.reloadFinish() != null)
            sender.sendMessage(LangConfig.formatReloadFinish());
        return true;
    }
}
