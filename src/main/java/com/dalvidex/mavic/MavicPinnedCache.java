package com.dalvidex.mavic;

import it.unimi.dsi.fastutil.longs.LongSet;

/**
 * Client chunk cache that retains chunks at pinned coordinates.
 * {@link #mavic$setPins} replaces the set of pinned chunk coordinates and
 * drops retained chunks whose coordinates are no longer pinned.
 */
public interface MavicPinnedCache {

    /**
     * An empty set drops every retained chunk and pins nothing.
     */
    void mavic$setPins(LongSet pins);
}
