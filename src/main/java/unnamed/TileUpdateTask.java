/*
 * Applies one backend tile update on the executor. Under the store lock it records update and
 * loading latencies, then stores the new outdated time and loading state. If the update carries
 * RemoteViews, each TilesController gets a posted RemoteViews update with the tile's active flag,
 * and the tile is deselected. Each listener's view factories then get a loading update posted for
 * the tile's position in that listener's list.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;
import com.google.common.collect.Iterables;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TileUpdateTask implements Runnable {
    public final CommonTilesDataController owner;
    public final int tileId;
    public final WcsTileData update;
    public final long timestamp;

    public TileUpdateTask(CommonTilesDataController owner, int tileId, WcsTileData update, long timestamp) {
        this.owner = owner;
        this.tileId = tileId;
        this.update = update;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        CommonTilesDataController controller = owner;
        int id = tileId;
        WcsTileData data = update;
        long now = timestamp;
        Tile tile = controller.tileStore.getTile(id);
        if (tile != null) {
            TileStateHandler store = controller.tileStore;
            synchronized (store.lock) {
                Tile current = store.getTile(tile.id);
                if (current != null) {
                    // Latency counts from the later of the last focus and the last request, and is
                    // logged only if no update has arrived since; e.g. focus at 1000, request at
                    // 1200 and update at 1500 log 300.
                    long lastActivity = Math.max(current.lastFocused, current.lastUpdateRequestMs);
                    if (current.lastUpdateMs < lastActivity) {
                        long latency = now - lastActivity;
                        // The value is cast to int only when it is below Integer.MAX_VALUE.
                        if (latency < 2147483647L) {
                            store.eventLogger.setFlag(WearHistogram2.TILES_UPDATE_LATENCY, store.alignToBlock((int) latency));
                        }
                    }

                    current.lastUpdateMs = now;
                    long outdatedTime = data.getOutdatedTimeMs();
                    // An outdated time at or before this update is stored as -1, which
                    // maybeUpdateTile treats as no expiry.
                    if (now < outdatedTime) {
                        current.outdatedTime = outdatedTime;
                    } else {
                        current.outdatedTime = -1L;
                    }

                    boolean wasPinned = current.pinned;
                    boolean pinned = data.isLoading();
                    // Loading start and end are stamped only on transitions; the end also records
                    // the loading duration.
                    if (wasPinned != pinned) {
                        if (pinned) {
                            current.startTime = now;
                        } else {
                            current.endTime = now;
                            long latency = now - current.startTime;
                            if (latency < 2147483647L) {
                                store.eventLogger.setFlag(WearHistogram2.TILES_LOADING_LATENCY, store.alignToBlock((int) latency));
                            }
                        }

                        current.pinned = data.isLoading();
                    }
                }
            }

            if (data.getRemoteViews() != null) {
                Iterator iterator = controller.tileListeners.iterator();
                while (iterator.hasNext()) {
                    boolean flag = false;
                    TilesController listener = (TilesController) iterator.next();
                    int updatedId = tile.id;
                    TileStateHandler listenerStore = controller.tileStore;
                    synchronized (listenerStore.lock) {
                        // The active flag is read under the lock for each listener and stays false
                        // if the tile was removed.
                        Tile current = listenerStore.getTile(tile.id);
                        if (current != null) {
                            flag = current.active;
                        }
                    }
                    listener.mainHandler.post(new RemoteViewsUpdater(listener, updatedId, flag, data));
                }
                controller.tileStore.setTileSelected(tile, false);
            }

            for (TilesController listener : (List<TilesController>) controller.tileListeners) {
                boolean pinned = data.isLoading();
                int index;
                synchronized (listener.tiles) {
                    // index is -1 when this listener has no tile with the id; the loading update
                    // is still posted.
                    index = Iterables.indexOf(listener.tiles, new IdMatcher(id)::matches);
                }
                for (TileViewFactory factory : (Set<TileViewFactory>) listener.listeners) {
                    listener.mainHandler.post(new LoadingUpdate(factory, index, pinned));
                }
            }
        }
    }
}
