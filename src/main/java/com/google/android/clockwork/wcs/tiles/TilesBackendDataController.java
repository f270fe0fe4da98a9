package com.google.android.clockwork.wcs.tiles;

import android.content.ComponentName;

/** Sends requests to tile providers. */
public interface TilesBackendDataController {

  /**
   * Sends the requested tile request to the given provider. Calls the {@link
   * TilesBackendDataController$Callback} when complete.
   */
  void requestDataFromProvider(
      int tileId, ComponentName tileProvider, TilesBackendDataController$Callback callback);

  /**
   * Sends an "update all" request to a provider, indicating that the provider should update all of
   * its tiles.
   */
  void requestUpdateForProvider(ComponentName tileProvider);

  /**
   * Sends an "update tile" request to a provider, indicating that the provider should update the
   * tile with the given id.
   */
  void requestUpdateForTile(int tileId, ComponentName tileProvider);

  /** Notifies the given tile provider that the tile with the given id has lost focus. */
  void sendBlurNotice(int tileId, ComponentName tileProvider);

  /** Notifies the given tile provider that the tile with the given id has gained focus. */
  void sendFocusNotice(int tileId, ComponentName tileProvider);

  /**
   * Sends the provided tile id to the given tile provider, indicating to that provider that it has
   * been removed from the list of visible tiles.
   */
  void sendDeactivationNotice(int tileId, ComponentName tileProvider);

  /**
   * Sends the provided tile id to the given tile provider, indicating to that provider that it has
   * been added to the list of visible tiles.
   */
  void sendActivationNotice(int tileId, ComponentName tileProvider);
}
