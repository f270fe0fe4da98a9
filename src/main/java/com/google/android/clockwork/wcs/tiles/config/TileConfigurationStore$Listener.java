package com.google.android.clockwork.wcs.tiles.config;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.collect.ImmutableList;

/**
 * Makes it possible to receive updates about tiles configuration.
 */
public interface TileConfigurationStore$Listener {
    void onJoviTileProviderUpdated(TileInstanceConfig tileInstanceConfig);

    void onVisibleTilesUpdated(ImmutableList visibleTiles, boolean flag);
}
