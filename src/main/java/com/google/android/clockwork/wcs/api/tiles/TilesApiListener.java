package com.google.android.clockwork.wcs.api.tiles;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;
import java.util.List;

/**
 * Listener of the tiles: called one-way when a tile's data, the visible tiles or a tile provider's configuration change.
 */
public interface TilesApiListener extends IInterface {
  void onTileUpdated(int tileId, WcsTileData tileData, long timeStampMs) throws RemoteException;

  void onVisibleTilesUpdated(List visibleTiles) throws RemoteException;

  void onJoviTileProviderUpdated(TileInstanceConfig tileConfig) throws RemoteException;
}
