// Stand-in of CrackShot's event (see README): a player's weapon hit a block.
package com.shampaggon.crackshot.events;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class WeaponHitBlockEvent {
    private final Player player;
    private final Block block;

    public WeaponHitBlockEvent(Player player, Block block) {
        this.player = player;
        this.block = block;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlock() {
        return block;
    }
}
