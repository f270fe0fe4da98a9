/*
 * Declares the tiles service contract that TilesApi$Stub and TilesApi$Stub$Proxy implement. It
 * covers version and tile-limit queries, listener subscription, listing visible and available
 * tiles, and adding, removing and moving tiles. The stub and proxy number these methods 1 to 11 in
 * declaration order, from getApiVersion to setSupportedProtoTilesSchemaVersions.
 */
package com.google.android.clockwork.wcs.api.tiles;

import android.os.IInterface;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.tiles.ProtoTilesSchemaVersion;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import java.util.List;

/**
 * Service of the tiles: the available and visible tiles, adding, moving and removing them, and listeners of their updates.
 */
public interface TilesApi extends IInterface {
  int getApiVersion() throws RemoteException;

  int subscribe(TilesApiListener tilesApiListener) throws RemoteException;

  int unsubscribe(TilesApiListener tilesApiListener) throws RemoteException;

  List getVisibleTiles() throws RemoteException;

  List getAvailableTiles() throws RemoteException;

  int getMaxTileCount() throws RemoteException;

  int addTile(TileProvider tileProvider, int id) throws RemoteException;

  int removeTile(int tileId) throws RemoteException;

  /**
   * This takes two positions rather than a tile id, unlike removeTile.
   */
  int moveTile(int origPosition, int newPosition) throws RemoteException;

  int sendRemoteViewsTileNotice(int id, ComponentName tileProviderName, int noticeType) throws RemoteException;

  int setSupportedProtoTilesSchemaVersions(ProtoTilesSchemaVersion minVersion, ProtoTilesSchemaVersion maxVersion) throws RemoteException;
}
