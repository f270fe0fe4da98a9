/*
 * Callbacks for tile visibility changes, given the tile configs and the ambient state, plus a
 * deprecated per-tile config callback.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.collect.ImmutableList;

public interface TileListener {
  void onVisibilityChanged(
      ImmutableList tileConfig, boolean isAmbientMode);

  @Deprecated
  void onTileConfig(TileInstanceConfig addResponse);
}
