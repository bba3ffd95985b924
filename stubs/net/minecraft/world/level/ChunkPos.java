// Stand-in for Minecraft's ChunkPos.
package net.minecraft.world.level;

/**
 * Record with x() and z() accessors, unlike Minecraft's class with public fields.
 */
public record ChunkPos(int x, int z) {
    public static long m_45589_(int x, int z) {
        return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
    }
}
