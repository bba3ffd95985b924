package com.dalvidex.mavic;

import net.minecraft.server.level.ServerPlayer;

/**
 * Lets callers update the tracking state of this object for a single player.
 */
public interface MavicTracked {
    /**
     * Updates the tracking state for the given player.
     */
    void mavic$updatePlayer(ServerPlayer player);
}
