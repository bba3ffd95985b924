// Stand-in for Minecraft's ClientboundLevelChunkPacketData.
package net.minecraft.network.protocol.game;

public class ClientboundLevelChunkPacketData {
    public interface BlockEntityTagOutput {
    }
}
