// Stand-in for Minecraft's ChunkMap: its entity trackers by entity id.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

public class ChunkMap {
    final Int2ObjectMap<TrackedEntity> entityMap = new Int2ObjectOpenHashMap<>();

    class TrackedEntity {
        ServerPlayer updated;

        // updatePlayer
        public void m_140497_(ServerPlayer player) {
            this.updated = player;
        }
    }
}
