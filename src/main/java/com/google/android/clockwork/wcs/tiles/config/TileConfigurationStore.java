package com.google.android.clockwork.wcs.tiles.config;

import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.common.collect.ImmutableList;

/** Gives access to the tiles configuration API. */
public interface TileConfigurationStore {
    /** Returns list tile providers that are available on the current installation. */
    ImmutableList<TileProvider> getAvailableTiles();
}
