// Stand-in for Minecraft's LevelChunk: its position and the data read from a packet.
package net.minecraft.world.level.chunk;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.world.level.ChunkPos;

public class LevelChunk {
    private final ChunkPos pos;
    public byte[] data;

    public LevelChunk(ClientLevel level, ChunkPos pos) {
        this.pos = pos;
    }

    // replaceWithPacketData
    public void m_187971_(FriendlyByteBuf buf, CompoundTag tag,
            Consumer<ClientboundLevelChunkPacketData.BlockEntityTagOutput> output) {
        this.data = buf.bytes;
    }

    @Override
    public String toString() {
        return "LevelChunk" + this.pos + Arrays.toString(this.data);
    }
}
