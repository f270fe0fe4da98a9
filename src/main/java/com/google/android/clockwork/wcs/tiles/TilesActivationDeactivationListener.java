/*
 * Turns each change of the visible tile list into activation and deactivation notices by comparing
 * it with the list seen last time. Tiles are matched by id plus provider component. A tile new to
 * the list gets an activation and one gone from it gets a deactivation, routed by the provider's
 * tile type to the plain or the proto tiles controller. The first config load sends nothing but
 * still becomes the baseline.
 */
package com.google.android.clockwork.wcs.tiles;

import android.content.ComponentName;

import com.google.android.clockwork.wcs.tiles.config.TileConfigurationStore$Listener;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Notifies backend whenever tiles are visible/invisible. */
public final class TilesActivationDeactivationListener implements TileConfigurationStore$Listener {

  private final TilesBackendDataController backendDataController;
  private final ProtoTilesBackendDataController protoTilesBackendDataController;
  /**
   * Starts empty; until a snapshot is stored, a non-first update treats every visible tile as
   * newly activated.
   */
  private ImmutableList<TileInstance> lastVisibleTiles = ImmutableList.of();

  public TilesActivationDeactivationListener(
      TilesBackendDataController backendDataController,
      ProtoTilesBackendDataController protoTilesBackendDataController) {
    this.backendDataController = backendDataController;
    this.protoTilesBackendDataController = protoTilesBackendDataController;
  }

  @Override
  public void onVisibleTilesUpdated(ImmutableList visibleTiles, boolean isFirstConfigLoaded) {
    ImmutableList<TileInstance> instances = visibleTiles;
    // Skip activation/deactivation on the first config load.
    if (!isFirstConfigLoaded) {
      List<TileInstance> prevTiles = lastVisibleTiles;

      // Notify activated tiles
      for (TileInstance tile : instances) {
        // Example: previous (1,A),(2,B) and now (2,B),(3,A) activates 3 on A here, and the loop
        // below deactivates 1 on A; (2,B) gets no notice.
        if (!containsInstance(
            prevTiles, tile.getId(), tile.getTileProvider().getComponentName())) {
          // Type 1 goes to the proto controller and type 0 to the plain controller; any other type
          // gets no notice in either loop.
          switch (tile.getTileProvider().getTileType()) {
            case 0:
              backendDataController.sendActivationNotice(
                  tile.getId(), tile.getTileProvider().getComponentName());
              break;
            case 1:
              protoTilesBackendDataController.sendActivationNotice(
                  tile.getId(), tile.getTileProvider().getComponentName());
              break;
            default: // fall out
          }
        }
      }

      // Notify deactivated tiles
      for (TileInstance tile : prevTiles) {
        // All activations are sent before any deactivation.
        if (!containsInstance(instances, tile.getId(), tile.getTileProvider().getComponentName())) {
          switch (tile.getTileProvider().getTileType()) {
            case 0:
              backendDataController.sendDeactivationNotice(
                  tile.getId(), tile.getTileProvider().getComponentName());
              break;
            case 1:
              protoTilesBackendDataController.sendDeactivationNotice(
                  tile.getId(), tile.getTileProvider().getComponentName());
              break;
            default: // fall out
          }
        }
      }
    }

    // Stored even on the first load, so the next update is compared against it.
    this.lastVisibleTiles = instances;
  }

  @Override
  public void onJoviTileProviderUpdated(
      TileInstanceConfig updatedConfig) {
    // Ignore
  }

  /**
   * Nested scans cost about old times new comparisons per update; a tile listed twice in the new
   * list but absent before gets two activation notices.
   */
  private static boolean containsInstance(
      List<TileInstance> tiles, int tileId, ComponentName provider) {
    for (TileInstance tile : tiles) {
      if (tile.getId() == tileId && tile.getTileProvider().getComponentName().equals(provider)) {
        return true;
      }
    }
    return false;
  }
}
