/*
 * Drives ClientChunkCacheMixin outside the game. It builds a cache over a stub level and tracks
 * Forge chunk Load and Unload events in a list. It then invokes the mixin's handler methods by
 * reflection, passing a callback that already holds the vanilla return value, and returns whatever
 * value the handler leaves there. main runs one pin, replace, lookup and unpin sequence and prints
 * what it sees.
 */
package com.dalvidex.mavic.mixin;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// The host's part: the cache as Mixin leaves it, its handlers called as at RETURN.
public class ClientSession {
    final ClientLevel level = new ClientLevel();
    final LevelChunk empty = new LevelChunk(level, new ChunkPos(0, 0));
    final ClientChunkCacheMixin cache = new ClientChunkCacheMixin() {};
    final List<LevelChunk> loads = new ArrayList<>();

    ClientSession() throws Exception {
        // loads ends up listing the chunks currently loaded as far as events go: a Load adds its
        // chunk and an Unload removes it again.
        MinecraftForge.EVENT_BUS.addListener(ChunkEvent.Load.class, event -> loads.add(event.getChunk()));
        MinecraftForge.EVENT_BUS.addListener(ChunkEvent.Unload.class, event -> loads.remove(event.getChunk()));
        cache.f_104411_ = level;
        // The empty chunk is written into the cache's f_104408_ field reflectively, so tests can
        // hand the same instance back as the vanilla result.
        var emptyChunk = ClientChunkCacheMixin.class.getDeclaredField("f_104408_");
        emptyChunk.setAccessible(true);
        emptyChunk.set(cache, empty);
    }

    LevelChunk replace(int x, int z, byte[] data, LevelChunk vanilla) throws Exception {
        // The trailing null is only a slot, which atReturn overwrites with the callback before the
        // call.
        return atReturn("mavic$pinnedReplace", vanilla, x, z, new FriendlyByteBuf(data), new CompoundTag(), null, null);
    }

    LevelChunk getChunk(int x, int z, LevelChunk vanilla) throws Exception {
        return atReturn("mavic$pinnedGetChunk", vanilla, x, z, new ChunkStatus(), true, null);
    }

    /**
     * The callback starts out holding vanilla as its return value, so a handler that leaves it
     * alone yields vanilla unchanged. Every declared method with the given name is invoked, so
     * overloads sharing that name would all run on the same callback.
     */
    private LevelChunk atReturn(String handler, LevelChunk vanilla, Object... args) throws Exception {
        var cir = new CallbackInfoReturnable<>(handler, true, vanilla);
        args[args.length - 1] = cir;
        for (var method : ClientChunkCacheMixin.class.getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                method.invoke(cache, args);
            }
        }
        return cir.getReturnValue();
    }

    public static void main(String[] args) throws Exception {
        var session = new ClientSession();
        // m_45589_ packs x into the low 32 bits and z into the high 32 bits, so the pin set holds
        // the single key for (1,2).
        session.cache.mavic$setPins(LongSet.of(ChunkPos.m_45589_(1, 2)));
        session.replace(1, 2, new byte[] {7}, null);
        System.out.println("pinned 1,2, data rejected: " + session.getChunk(1, 2, null) + ", Forge: " + session.loads);
        session.cache.mavic$setPins(LongSet.of());
        System.out.println("unpinned: " + session.getChunk(1, 2, null) + ", unloaded: " + session.level.unloaded);
    }
}
