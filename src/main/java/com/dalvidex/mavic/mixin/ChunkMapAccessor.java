package com.dalvidex.mavic.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ChunkMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * A simple accessor for the {@link ChunkMap#entityMap} field.
 */
@Mixin(ChunkMap.class)
public interface ChunkMapAccessor {
    /**
     * Entries come back typed as Object, so callers must cast them to the tracker type.
     */
    @Accessor("entityMap")
    Int2ObjectMap<Object> mavic$entityMap();
}
