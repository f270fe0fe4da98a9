package com.google.android.clockwork.home.tiles;

import android.app.Service;
import android.content.Intent;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.tiles.ITileProvider;
import com.google.android.clockwork.tiles.ITilesHost;
import com.google.android.clockwork.tiles.TileData;

import java.util.HashMap;
import java.util.Map;

/** The tiles host as the tile provider tests see it: keeps the last data sent for each tile id. */
public final class RecordingTilesHost extends BaseStub implements ITilesHost {
  public final Map<Integer, TileData> sent = new HashMap<>();

  public RecordingTilesHost() {
    super("com.google.android.clockwork.tiles.ITilesHost");
  }

  @Override
  public void updateTileData(int tileId, TileData data) {
    sent.put(tileId, data);
  }

  /** Binds a tile provider service by the tile update action, as the tiles host does. */
  public static ITileProvider bind(Service service) {
    return (ITileProvider)
        service
            .onBind(new Intent("com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST"))
            .queryLocalInterface("com.google.android.clockwork.tiles.ITileProvider");
  }
}
