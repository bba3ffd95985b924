/*
 * Tests both mixins through ClientSession's reflective handler calls, with (1,2) and (3,4) pinned.
 * They check that replace keeps a chunk only when vanilla returned none at a pinned position. They
 * also check that lookups fall back to that chunk, that narrowing the pins unloads dropped chunks,
 * and that the tracker forwards its player.
 */
package com.dalvidex.mavic.mixin;

import static org.junit.Assert.*;

import com.dalvidex.mavic.MavicTracked;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

import org.junit.Test;

public class MixinsTest extends ClientSession {
    private final byte[] data = {1};
    private final LevelChunk real = new LevelChunk(level, new ChunkPos(1, 2));

    public MixinsTest() throws Exception {
        cache.mavic$setPins(LongSet.of(ChunkPos.m_45589_(1, 2), ChunkPos.m_45589_(3, 4)));
    }

    @Test
    public void retainsOnlyRejectedDataAtPinnedCoordinates() throws Exception {
        // A non-null vanilla chunk passes through untouched, and (5,6) is unpinned, so its null
        // stays null.
        assertSame(real, replace(1, 2, data, real));
        assertNull(replace(5, 6, data, null));
        // Null at pinned (1,2) yields a retained chunk holding the rejected bytes, reported to the
        // level and announced by one Load event.
        LevelChunk chunk = replace(1, 2, data, null);
        assertSame(data, chunk.data);
        assertEquals(List.of(new ChunkPos(1, 2)), level.loaded);
        assertEquals(List.of(chunk), loads);
        // A repeated replace reuses the retained chunk rather than building another.
        assertSame(chunk, replace(1, 2, data, null));
    }

    @Test
    public void lookupsFallBackToRetainedChunkOnlyWhenVanillaHasNone() throws Exception {
        LevelChunk chunk = replace(1, 2, data, null);
        assertSame(chunk, getChunk(1, 2, null));
        // empty is treated like null, while a real vanilla chunk still wins.
        assertSame(chunk, getChunk(1, 2, empty));
        assertSame(real, getChunk(1, 2, real));
    }

    @Test
    public void newPinsDropOnlyChunksNoLongerPinned() throws Exception {
        LevelChunk dropped = replace(1, 2, data, null);
        LevelChunk kept = replace(3, 4, data, null);
        // With only (3,4) left pinned, (1,2)'s chunk goes to the level's unload list and out of
        // loads. Later replaces at (1,2) stay null.
        cache.mavic$setPins(LongSet.of(ChunkPos.m_45589_(3, 4)));
        assertEquals(List.of(dropped), level.unloaded);
        assertEquals(List.of(kept), loads);
        assertNull(getChunk(1, 2, null));
        assertSame(kept, getChunk(3, 4, null));
        assertNull(replace(1, 2, data, null));
    }

    @Test
    public void trackedEntityUpdatesItsTrackerForThePlayer() {
        ServerPlayer[] updated = {null};
        MavicTracked tracker = new TrackedEntityMixin() {
            @Override
            public void m_140497_(ServerPlayer player) {
                updated[0] = player;
            }
        };
        var player = new ServerPlayer();
        tracker.mavic$updatePlayer(player);
        assertSame(player, updated[0]);
    }
}
