// Stand-in for Minecraft's FriendlyByteBuf: holds a packet's bytes.
package net.minecraft.network;

public class FriendlyByteBuf {
    public final byte[] bytes;

    public FriendlyByteBuf(byte[] bytes) {
        this.bytes = bytes;
    }
}
