// Stand-in for Forge's ChunkEvent.
package net.minecraftforge.event.level;

import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.Event;

public class ChunkEvent extends Event {
    public static class Load extends ChunkEvent {
        private final LevelChunk chunk;

        public Load(LevelChunk chunk, boolean newChunk) {
            this.chunk = chunk;
        }

        public LevelChunk getChunk() {
            return this.chunk;
        }
    }
}
