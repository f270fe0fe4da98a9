package unnamed;

import android.widget.RemoteViews;

import com.google.android.clockwork.tiles.TileData;

final class NoCacheTileStoreListener extends gjf {
	final NoCacheTileStore store;

	@Override
	public final void a(int tileId, RemoteViews views) {
		// Only b forwards a flag from the data; a and c always pass false.
		store.putTileViews(tileId, views, false);
	}

	@Override
	public final void b(int tileId, TileData data) {
		RemoteViews views = data.b();
		// Tile data without views is logged and dropped, leaving the store unchanged.
		if (views == null) {
			LogUtil.error("NoCacheTSStore", TimerEvent.appendInt(tileId, "Failed to get views for "));
			return;
		}

		store.putTileViews(tileId, views, data.c());
	}

	@Override
	public final void c(int tileId, RemoteViews views, long timestamp) {
		store.putTileViews(tileId, views, false);
	}

	public NoCacheTileStoreListener(NoCacheTileStore store) {
		this.store = store;
	}
}
