// Stand-in for Minecraft's ClientLevel: records the chunks it is told were loaded.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class ClientLevel {
    public final List<ChunkPos> loaded = new ArrayList<>();

    public void m_171649_(ChunkPos pos) {
        this.loaded.add(pos);
    }
}
