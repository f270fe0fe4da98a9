/*
 * Gives DebugSurfaceBroadcastReceiver the lazily resolved tile configuration store and the
 * executors it uses to add tiles. TilesInfo is the value returned by an add, giving the tile's
 * component and its index in the visible tiles.
 */
package com.google.android.clockwork.wcs.externaltools;

import android.content.ComponentName;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;

import dagger.Lazy;

/**
 * Holds what the debug surface needs to programmatically adjust tiles.
 */
public final class TilesSurfaceController {
  /**
   * Lazy, so the store is resolved only when an add-tile request first uses it.
   */
  public final Lazy<DatabaseTileConfigurationStore> databaseTileConfigurationStore;
  public final IExecutors executors;

  public TilesSurfaceController(Lazy<DatabaseTileConfigurationStore> databaseTileConfigurationStore, IExecutors executors) {
    this.databaseTileConfigurationStore = databaseTileConfigurationStore;
    this.executors = executors;
  }

  /**
   * create is the only factory here. It returns the generated implementation, which supplies the
   * accessors and value-based equality.
   */
  abstract static class TilesInfo {

    public static TilesInfo create(ComponentName componentName, int index) {
      return new AutoValue_TilesSurfaceController_TilesInfo(componentName, index);
    }

    public abstract ComponentName componentName();

    public abstract int index();
  }
}
