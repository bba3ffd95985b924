// Stand-in for Minecraft's LevelChunk: the data read from a packet.
package net.minecraft.world.level.chunk;

import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.ChunkPos;

public class LevelChunk {
    public byte[] data;

    /**
     * Level and pos are discarded here; Minecraft's LevelChunk keeps both.
     */
    public LevelChunk(ClientLevel level, ChunkPos pos) {
    }

    public void m_187971_(FriendlyByteBuf buf, CompoundTag tag, Consumer<?> output) {
        this.data = buf.bytes();
    }
}
