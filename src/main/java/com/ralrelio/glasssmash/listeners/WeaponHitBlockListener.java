/*
 * Reacts to CrackShot weapons hitting blocks. A plain glass pane, or a stained pane while that
 * setting is on, is recorded for respawn, replaced with air, and given a break sound and particle.
 * Already cancelled events are skipped.
 */
package com.ralrelio.glasssmash.listeners;

import com.ralrelio.glasssmash.configuration.Config;
import com.ralrelio.glasssmash.plugin.Wrapper;
import com.shampaggon.crackshot.events.WeaponHitBlockEvent;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class WeaponHitBlockListener implements Listener {
    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onWeaponHitBlock(WeaponHitBlockEvent event) {
        // && binds tighter than ||, so acceptStained only gates the stained-pane check.
        if (event.getBlock().getType() == Material.THIN_GLASS || Config.acceptStained() && event.getBlock().getType() == Material.STAINED_GLASS_PANE) {
            // Handle wrapper
            Wrapper.add(event.getBlock());
            // Break glass pane
            event.getBlock().setType(Material.AIR);
            // Animation
            try {
                // valueOf throws IllegalArgumentException for a sound name the server lacks, so
                // the newer name is tried first and the older one second.
                event.getPlayer().getWorld().playSound(event.getBlock().getLocation(), Sound.valueOf("BLOCK_GLASS_BREAK"), 1, 1);
            } catch (IllegalArgumentException e) {
                try {
                    event.getPlayer().getWorld().playSound(event.getBlock().getLocation(), Sound.valueOf("GLASS_BREAK"), 1, 1);
                } catch (IllegalArgumentException e1) {
                    // no glass sound on this server version; skip it
                }
            }
            event.getPlayer().getWorld().playEffect(event.getBlock().getLocation(), Effect.STEP_SOUND, 102);
        }
    }
}
