package unnamed;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;

public interface TileListener {
  /**
   * Receives a tile list and whether ambient mode is on.
   */
  void onVisibilityChanged(
      jdt tileConfig, boolean isAmbientMode);

  @Deprecated
  void onTileConfig(TileInstanceConfig addResponse);
}
