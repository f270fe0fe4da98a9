package com.google.android.libraries.wear.wcs.client.tiles;

import com.google.common.collect.ImmutableList;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;


/** Interface that is notified about changes to the set of visible tiles. */
public interface TilesVisibilityListener {

  /** Invoked when the visible Tiles are changed. */
  void onVisibleTilesUpdated(ImmutableList<TileInstance> tiles);

  /** Invoked when a particular tile has been updated. */
  void onTileUpdated(int tileId, WcsTileData tileData, long timeStampMs);

  /** Invoked when Jovi's tile provider is updated. */
  void onJoviTileProviderUpdated(TileInstanceConfig tileConfig);
}
