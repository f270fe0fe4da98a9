package com.google.android.clockwork.wcs.tiles;

import android.content.ComponentName;

/** Proto tiles backend data controller. */
public interface ProtoTilesBackendDataController {

  /**
   * Sends a TileRemoveEvent to the provider to signal that its tile has been removed from the list
   * of visible tiles.
   */
  void sendDeactivationNotice(int tileId, ComponentName tileProvider);

  /**
   * Sends a TileAddEvent to the provider to signal that its tile has been added to the list
   * of visible tiles.
   */
  void sendActivationNotice(int tileId, ComponentName tileProvider);
}
