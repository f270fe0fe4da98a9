package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Main-thread access to the tile configuration manager: the visible tile list, tile listeners and
 * moving a tile (split from TileWrapper, where it was the TileManager kind; only the tiles tray
 * and the tile chooser use it).
 */
public final class TileConfigAccess {
    public final Object wrapped;

    public TileConfigAccess(TileConfigManager tileManager) {
        this.wrapped = tileManager;
    }

    /**
     * Must run on the main thread. The returned future is already complete.
     */
    public final ListenableFuture getTileList() {
        TileConfigManager manager = (TileConfigManager) wrapped;
        ThreadUtils.checkOnMainThread();
        return CommonUtils.immediateFuture(TileConfigManager.toTileList(((DatabaseTileConfigStore) manager.store).visibleTiles));
    }

    /**
     * The current selection is replayed to the new listener at once, so it does not wait for the
     * next change.
     */
    public final void addTileListener(TileListener tileListener) {
        TileConfigManager manager = (TileConfigManager) wrapped;
        ThreadUtils.checkOnMainThread();
        DatabaseTileConfigStore store = (DatabaseTileConfigStore) manager.store;
        store.addListener(tileListener);
        store.sendCurrentConfig(tileListener);
    }


    public final void setTileBounds(TileMoveRequest request) {
        int from = request.from;
        int to = request.to;
        TileConfigManager manager = (TileConfigManager) wrapped;
        ThreadUtils.checkOnMainThread();
        ((DatabaseTileConfigStore) manager.store).moveTile(from, to);
    }

    /** Must run on the main thread, as the move does. */
    public final void removeTileAt(int index) {
        TileConfigManager manager = (TileConfigManager) wrapped;
        ThreadUtils.checkOnMainThread();
        ((DatabaseTileConfigStore) manager.store).removeTileAt(index);
    }
}
