/*
 * Turns a tap on a tile chooser row into an add-tile call and then closes the chooser. The row's
 * holder supplies the tile info, and its fields are copied onto a TileProvider for the tiles
 * client. The service connection is made connected before its client is read.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.wear.wcs.client.tiles.TilesClient;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * A tap on a row of the tile chooser: adds the row's tile and closes the chooser (split from
 * ButtonClickListener, whose kind 15 it was).
 */
public final class TileRowClickListener implements View.OnClickListener {
  public final Object target;

  public TileRowClickListener(TileViewHolder target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    Object target = this.target;
    // Disabling the row first means another tap on it cannot send a second add while the chooser
    // is still open.
    view.setEnabled(false);
    view.performHapticFeedback(0);
    ImmutableList emptyList = ImmutableList.of();
    TileViewHolder holder = (TileViewHolder) target;
    SysUiStateHolder tile = holder.tile;
    // The holder must already be bound to a tile. An unbound holder fails here, before any
    // connection work starts.
    Preconditions.checkNotNull(tile);
    Object tileValue = tile.source;
    TileAddRequest request = new TileAddRequest(emptyList, (TileInfo) tileValue);
    Object backend = holder.adapter.tilesBackend.service;
    TileInfo info = request.tile;
    TilesServiceConnection connection = (TilesServiceConnection) backend;
    connection.ensureConnected();
    Object client = connection.client;
    TileProvider.Builder builder = TileProvider.builder();
    builder.setComponentName(info.componentName);
    builder.setAppLabel(info.appLabel);
    builder.setTileLabel(info.tileLabel);
    builder.setTileDescription(info.tileDescription);
    builder.setConfigAction("");
    builder.setIsMultiInstancesSupported(info.multiInstancesSupported);
    builder.setIconResId(info.iconResId);
    builder.setIsHighCost(info.isHighCost);
    // Any tile type other than 0 is sent as 1. For example, a type of 2 becomes 1, while 0 passes
    // through unchanged.
    int tileType = 1;
    switch (info.tileType) {
      case 0:
        tileType = 0;
        break;
      default:
        break;
    }
    builder.setTileType(tileType);
    builder.setPreviewImage(info.previewImage);
    TileProvider provider = builder.build();
    ((TilesClient) client).addTile(provider, Integer.MIN_VALUE);
    holder.adapter.host.dismissChooser();
  }
}
