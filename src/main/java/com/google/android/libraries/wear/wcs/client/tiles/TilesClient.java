package com.google.android.libraries.wear.wcs.client.tiles;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.tiles.ProtoTilesSchemaVersion;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;


/** Interface for the TilesClient. */
public interface TilesClient {

  /**
   * Interface fields are implicitly public, static and final, so this is a shared constant.
   */
  String ID = "Tiles";

  /**
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#sendRemoteViewsTileNotice
   */
  ListenableFuture<Integer> sendRemoteViewsTileNotice(
      int tileProviderId, ComponentName component, int tileId);

  /**
   * Sets the minimum and maximum supported proto tiles schema versions.
   *
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#setSupportedProtoTilesSchemaVersions
   */
  ListenableFuture<Integer> setSupportedProtoTilesSchemaVersions(
      ProtoTilesSchemaVersion minTileSchemaVersion, ProtoTilesSchemaVersion maxTileSchemaVersion);

  /**
   * Subscribes to visibility callbacks. Calling this will pre fetch the visible list. Client will
   * be fully in sync as soon as the future is resolved.
   *
   * I.e. after a successful subscribe call, registered listeners and getVisibleTiles will return
   * the latest visible tiles. addTile / removeTile / moveTile will invalidate the cache.
   *
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#subscribe()
   */
  ListenableFuture<Integer> subscribe();

  /**
   * Cancels subscription and clears the cached visible tiles.
   *
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#unsubscribe()
   */
  ListenableFuture<Integer> unsubscribe();

  /**
   * Gets the current visible tiles.
   *
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#getVisibleTiles()
   */
  ListenableFuture<ImmutableList<TileInstance>> getVisibleTiles();

  /** Gets a list of available tile providers. */
  ListenableFuture<ImmutableList<TileProvider>> getAvailableTiles();

  /**
   * Adds a tile.
   *
   * @param tileProvider The provider this tile is for.
   * @return 0 if the tile was added, -1 otherwise.
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#addTile(TileProvider, int)
   */
  ListenableFuture<Integer> addTile(TileProvider tileProvider, int priority);

  /**
   * Removes a tile visible or otherwise in the queue on the watch.
   *
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#removeTile(int)
   */
  ListenableFuture<Integer> removeTile(int tileId);

  /**
   * Moves the location of a tile in the list.
   *
   * @param tileId The tileId to move.
   * @param position The new position to move the tileid to.
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#moveTile(int, int)
   */
  ListenableFuture<Integer> moveTile(int tileId, int position);

  /** The local version of the client. */
  int getLocalApiVersion();

  /**
   * Gets the remote API version.
   *
   * @see com.google.android.clockwork.wcs.api.tiles.TilesApi#getApiVersion()
   */
  ListenableFuture<Integer> getRemoteApiVersion();

  /** Returns the maximum tile count for this device. */
  ListenableFuture<Integer> getMaxTileCount();

  /**
   * Returns true if more tiles can be added. This is only known while subscribed and while the
   * visible tiles are cached.
   *
   * @return true if a tile can be added in the current moment, false if it can't or it is unknown.
   */
  boolean canAddTile();

  /**
   * Returns true if tiles can be added, moved, or removed. Tiles can be edited if the client's
   * current state is in a subscribed state.
   *
   * @return true if a tile can be edited.
   */
  boolean canEditTiles();

  /**
   * Adds a listener to the list of registered listeners.
   *
   * <p>If the client is subscribed and the visible tiles are cached, then will immediately call
   * onVisibleTilesUpdated().
   *
   * @param listener listener to register.
   * @return true if the listener was not registered before.
   */
  boolean addListener(TilesVisibilityListener listener);

  /**
   * Removes a listener from the list of registered listeners.
   *
   * @return true if listener existed before being removed.
   */
  boolean removeListener(TilesVisibilityListener listener);
}
