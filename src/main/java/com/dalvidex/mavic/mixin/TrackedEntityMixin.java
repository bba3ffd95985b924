/*
 * Mixes into ChunkMap's nested TrackedEntity class so that any caller holding it as a MavicTracked
 * can run the target's own m_140497_ for one player, through mavic$updatePlayer.
 */
package com.dalvidex.mavic.mixin;

import com.dalvidex.mavic.MavicTracked;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(targets = "net.minecraft.server.level.ChunkMap$TrackedEntity")
public abstract class TrackedEntityMixin implements MavicTracked {

    @Shadow
    public abstract void m_140497_(ServerPlayer player);

    @Override
    public void mavic$updatePlayer(ServerPlayer player) {
        this.m_140497_(player);
    }
}
