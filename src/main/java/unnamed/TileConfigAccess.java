package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Main-thread access to the tile configuration manager: the visible tile list, tile listeners and
 * moving a tile (split from TileWrapper, where it was the TileManager kind; only the tiles tray
 * and the tile chooser use it).
 */
public final class TileConfigAccess {
    public final Object wrapped;

    public TileConfigAccess(TileManager tileManager) {
        this.wrapped = tileManager;
    }

    /**
     * Must run on the main thread. The returned future is already complete.
     */
    public final ListenableFuture getTileList() {
        TileManager manager = (TileManager) wrapped;
        ThreadUtils.checkOnMainThread();
        return CommonUtils.immediateFuture(TileManager.toTileList(((DatabaseTileConfigStore) manager.store).visibleTiles));
    }

    /**
     * The current selection is replayed to the new listener at once, so it does not wait for the
     * next change.
     */
    public final void addTileListener(TileListener tileListener) {
        TileManager manager = (TileManager) wrapped;
        ThreadUtils.checkOnMainThread();
        TileListenerManager tileListenerManager = (TileListenerManager) manager.listenerManager;
        tileListenerManager.listeners.add(tileListener);
        Object obj = tileListenerManager.selection.value;
        if (obj != null) {
            TileInstanceConfig tileInstanceConfig = (TileInstanceConfig) obj;
            tileListener.onTileSelected(TileKey.of(tileInstanceConfig.getComponentName(), tileInstanceConfig.getId()));
        }
    }


    public final void setTileBounds(TileMoveRequest request) {
        int from = request.from;
        int to = request.to;
        TileManager manager = (TileManager) wrapped;
        ThreadUtils.checkOnMainThread();
        ((DatabaseTileConfigStore) manager.store).moveTile(from, to);
    }

    /** Must run on the main thread, as the move does. */
    public final void removeTileAt(int index) {
        TileManager manager = (TileManager) wrapped;
        ThreadUtils.checkOnMainThread();
        ((DatabaseTileConfigStore) manager.store).removeTileAt(index);
    }
}
