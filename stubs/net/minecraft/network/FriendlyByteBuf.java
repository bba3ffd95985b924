// Stand-in for Minecraft's FriendlyByteBuf: holds a packet's bytes.
package net.minecraft.network;

public record FriendlyByteBuf(byte[] bytes) {
}
