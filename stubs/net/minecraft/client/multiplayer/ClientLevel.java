// Stand-in for Minecraft's ClientLevel: records the chunks it is told were loaded and unloaded.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel {
    public final List<ChunkPos> loaded = new ArrayList<>();
    public final List<LevelChunk> unloaded = new ArrayList<>();

    public void m_171649_(ChunkPos pos) {
        this.loaded.add(pos);
    }

    public void m_104665_(LevelChunk chunk) {
        this.unloaded.add(chunk);
    }
}
