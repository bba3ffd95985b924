// Stand-in for Minecraft's ClientChunkCache.
package net.minecraft.client.multiplayer;

public class ClientChunkCache {
}
