/*
 * Keeps chunks at pinned coordinates available on the client when the normal lookup or packet
 * handling yields nothing. mavic$setPins stores the pin set and evicts retained chunks that are no
 * longer pinned. The replaceWithPacketData hook builds and stores chunks only for coordinates in
 * that set, and the getChunk hook serves them back on a miss. Both hooks share mavic$pinnedChunks,
 * keyed by ChunkPos.m_45589_, so a chunk can be served only after packet data for a pinned
 * coordinate has been built into it.
 */
package com.dalvidex.mavic.mixin;

import com.dalvidex.mavic.MavicPinnedCache;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientChunkCache;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientChunkCache.class)
public abstract class ClientChunkCacheMixin implements MavicPinnedCache {

    /**
     * Current pin set, read only by the packet hook, so setPins must run before any chunk can be
     * retained.
     */
    @Unique
    private final LongSet mavic$pinnedCoords = new LongOpenHashSet();

    /**
     * Chunks built by mavic$pinnedReplace; after each setPins call, every key here is also in
     * mavic$pinnedCoords.
     */
    @Unique
    private final Long2ObjectMap<LevelChunk> mavic$pinnedChunks = new Long2ObjectOpenHashMap<>();

    @Shadow
    @Final
    ClientLevel f_104411_;

    @Shadow
    @Final
    private LevelChunk f_104408_;

    @Override
    public void mavic$setPins(LongSet pins) {
        // Drop retained chunks whose coordinates are no longer pinned.
        if (!this.mavic$pinnedChunks.isEmpty()) {
            // Walks a copied array of keys because removing entries while iterating the live key
            // set would disturb the iteration.
            for (long coords : this.mavic$pinnedChunks.keySet().toLongArray()) {
                if (!pins.contains(coords)) {
                    LevelChunk dropped = this.mavic$pinnedChunks.remove(coords);
                    // Forge listeners get the Unload event before the dropped chunk is passed to
                    // the level.
                    MinecraftForge.EVENT_BUS.post(new ChunkEvent.Unload(dropped));
                    this.f_104411_.m_104665_(dropped);
                }
            }
        }
        // Clearing and then adding copies the caller's elements, so later changes to pins do not
        // reach the cache; an empty set unpins everything, and the loop above has already dropped
        // every retained chunk.
        this.mavic$pinnedCoords.clear();
        this.mavic$pinnedCoords.addAll(pins);
    }

    // When the lookup finds no chunk (null or the empty-chunk sentinel),
    // fall back to a retained pinned chunk at those coordinates.
    @Inject(
            method = "getChunk(IILnet/minecraft/world/level/chunk/ChunkStatus;Z)Lnet/minecraft/world/level/chunk/LevelChunk;",
            at = @At("RETURN"),
            cancellable = true
    )
    private void mavic$pinnedGetChunk(int chunkX, int chunkZ, ChunkStatus status, boolean requireChunk,
            CallbackInfoReturnable<LevelChunk> cir) {
        LevelChunk current = cir.getReturnValue();
        // A real chunk from vanilla always wins.
        if (current != null && current != this.f_104408_) return;
        LevelChunk retained = this.mavic$pinnedChunks.get(ChunkPos.m_45589_(chunkX, chunkZ));
        if (retained != null) {
            cir.setReturnValue(retained);
        }
    }

    // Chunk data that vanilla rejected (returned null) for a pinned coordinate
    // is built into a retained chunk, announced to the level and Forge, and returned.
    @Inject(
            method = "replaceWithPacketData(IILnet/minecraft/network/FriendlyByteBuf;Lnet/minecraft/nbt/CompoundTag;Ljava/util/function/Consumer;)Lnet/minecraft/world/level/chunk/LevelChunk;",
            at = @At("RETURN"),
            cancellable = true
    )
    private void mavic$pinnedReplace(int chunkX, int chunkZ, FriendlyByteBuf buf, CompoundTag tag,
            Consumer<ClientboundLevelChunkPacketData.BlockEntityTagOutput> output,
            CallbackInfoReturnable<LevelChunk> cir) {
        if (cir.getReturnValue() != null) return;
        long coords = ChunkPos.m_45589_(chunkX, chunkZ);
        // Unpinned coordinates keep vanilla's null result.
        if (!this.mavic$pinnedCoords.contains(coords)) return;

        ChunkPos pos = new ChunkPos(chunkX, chunkZ);
        // Reuses an existing retained chunk, so repeated packets for one coordinate refill the
        // same object rather than creating another.
        LevelChunk chunk = this.mavic$pinnedChunks.get(coords);
        if (chunk == null) chunk = new LevelChunk(this.f_104411_, pos);
        chunk.m_187971_(buf, tag, output);
        this.mavic$pinnedChunks.put(coords, chunk);

        // The chunk is stored before the level and Forge are notified, so a getChunk call made
        // from a listener already finds it.
        this.f_104411_.m_171649_(pos);
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, false));
        cir.setReturnValue(chunk);
    }
}
