// Stand-in for Minecraft's ChunkMap.
package net.minecraft.server.level;

public class ChunkMap {
}
