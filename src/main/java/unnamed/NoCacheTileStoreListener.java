/*
 * Host-side binder callback that pushes a tile's RemoteViews into a NoCacheTileStore, keyed by
 * tile id, whichever of the three update calls the provider uses.
 */
package unnamed;

import android.widget.RemoteViews;

import com.google.android.clockwork.tiles.ITilesHost$Stub;
import com.google.android.clockwork.tiles.TileData;

final class NoCacheTileStoreListener extends ITilesHost$Stub {
	final NoCacheTileStore store;

	@Override
	public final void updateRemoteViews(int tileId, RemoteViews views) {
		// Only updateTileData forwards a flag from the data; the other two always pass false.
		store.putTileViews(tileId, views, false);
	}

	@Override
	public final void updateTileData(int tileId, TileData data) {
		RemoteViews views = data.getRemoteViews();
		if (views == null) {
			// A TileData without views is logged and dropped, and putTileViews is not called for
			// that tile.
			LogUtil.error("NoCacheTSStore", TimerEvent.appendInt(tileId, "Failed to get views for "));
			return;
		}

		store.putTileViews(tileId, views, data.isLoading());
	}

	@Override
	public final void updateWithOutdatedTime(int tileId, RemoteViews views, long timestamp) {
		// The outdated-time timestamp is not passed on, so the views are stored like a plain
		// update.
		store.putTileViews(tileId, views, false);
	}

	public NoCacheTileStoreListener(NoCacheTileStore store) {
		this.store = store;
	}
}
