/*
 * Gives the controller the current tile list to search and a sink for each tile's newest data.
 */
package com.google.android.clockwork.wcs.tiles;

import com.google.android.clockwork.tiles.TileData;
import com.google.common.collect.ImmutableList;

public interface TilesBackendDataControllerImpl$TileManager {
    ImmutableList getTiles();

    void setTileUpdated(int tileId, TileData tileData, long updateTimeMs);
}
