/*
 * Bridges the tile backend's callbacks and the UI-side tile model. It reads and updates Tile
 * records in the shared TileStateHandler under its lock, then talks to the backend or to
 * registered TilesController listeners after the lock is released. Visible-tile lists and
 * single-tile updates are handed to the UI executor taken from the config, while focus changes go
 * to the visibility sender or to the backend controller depending on the tile's order. syncTiles
 * rebuilds a controller's TileState list from the store snapshot and then refreshes each
 * registered view factory's pager.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.android.clockwork.wcs.tiles.TilesBackendDataController;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.client.tiles.TilesVisibilityListener;
import android.content.ComponentName;
import android.util.SparseArray;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion$VersionInfo;

import com.google.common.base.Preconditions;
import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CommonTilesDataController implements TilesVisibilityListener, StateDumpable {
    /**
     * Set to true by the first visible-tiles callback and reported by dumpState.
     */
    public final AtomicBoolean tileBackendConnected = new AtomicBoolean(false);
    public final List tileListeners = new ArrayList();
    public final ExecutorProvider config;
    public final TileStateHandler tileStore;
    /** TilesManager's copy of the model's ambient flag. */
    public boolean inAmbient;
    public final Provider2 serviceProvider;
    public final TileWrapper host;
    public final Executor executor;
    public boolean deprecatedFlag = false;
    private boolean schemaVersionsSent = false;
    
    private static final String LOG_TAG = "CommonTilesDataController";

    public CommonTilesDataController(TileWrapper host, TileStateHandler tileStore, ExecutorProvider config, Provider2 serviceProvider) {
        this.host = host;
        this.tileStore = tileStore;
        this.config = config;
        this.executor = config.getUiExecutor();
        this.serviceProvider = serviceProvider;
    }

    public final void refreshTileAt(int index) {
        TileStateHandler store = this.tileStore;
        Tile tile;
        synchronized (store.lock) {
            // Index -1 selects the separate jovi tile; any index outside the list yields null and
            // nothing is requested, e.g. index 5 with three tiles.
            if (index == -1) {
                tile = store.joviTile;
            } else if (index >= 0 && index < store.tiles.size()) {
                tile = (Tile) store.tiles.get(index);
            } else {
                tile = null;
            }
        }
        if (tile == null) {
            return;
        }
        requestTileUpdate(tile);
    }

    public final void setTileFocused(int tileId, boolean focused) {
        TileStateHandler store = tileStore;
        synchronized (store.lock) {
            Tile tile = store.getTile(tileId);
            if (tile == null) {
                return;
            }
            // Repeated calls with the same state return early, so timers and enter or leave events
            // fire once per change.
            if (tile.focused == focused) {
                return;
            }

            tile.focused = focused;
            if (focused) {
                // The focus time is stamped from the tile context clock; requestTileUpdate
                // compares it with the last request time to log unseen updates.
                tile.lastFocused = store.tileContext.getCreatedAt();
                tile.updater = store.eventLogger.withTarget(WearTimer2.TILE_PEEK_TIMER);
            } else {
                Shim updater = tile.updater;
                if (updater != null) {
                    // Losing focus flushes the peek timer started on gaining it and clears it, so
                    // a later focus starts a new one.
                    updater.flush();
                    tile.updater = null;
                }
            }
        }

        // The tile is fetched again after the locked block; checkNotNull throws if it is gone.
        Tile tile = tileStore.getTile(tileId);
        Preconditions.checkNotNull(tile);

        // Tiles with order 1 report through the visibility sender; all others send focus or blur
        // notices to the backend controller reached through the host's dependencies.
        if (tile.order == 1) {
            if (focused) {
                ((TileWrapper) serviceProvider.get()).getTileVisibilitySender().sendTileEnterEvent(tile.id, tile.provider);
            } else {
                ((TileWrapper) serviceProvider.get()).getTileVisibilitySender().sendTileLeaveEvent(tile.id, tile.provider);
            }
        } else {
            if (focused) {
                Object wrapped = host.wrapped;
                Object backendProvider = ((TilesDependencies) wrapped).backendProvider;
                TilesBackendDataController controller = (TilesBackendDataController) ((Provider2) backendProvider).get();
                controller.sendFocusNotice(tile.id, tile.provider);
            } else {
                Object wrapped = host.wrapped;
                Object backendProvider = ((TilesDependencies) wrapped).backendProvider;
                TilesBackendDataController controller = (TilesBackendDataController) ((Provider2) backendProvider).get();
                controller.sendBlurNotice(tile.id, tile.provider);
            }
        }
    }

    @Override
    public final void onVisibleTilesUpdated(ImmutableList tiles) {
        tileBackendConnected.set(true);

        NamedRunnable notifyVisible = new NamedRunnable("notifyVisibleTileListeners", new TaskRunner(this, 10));
        // Both runnables run on the UI executor; notifyVisible is not executed here but handed to
        // the dispatch task along with the new tile list.
        executor.execute(new NamedRunnable("TilesUpdated", new DispatchRunnable(this, tiles, notifyVisible, 19)));
    }

    public final void maybeUpdateTile(int tileId, boolean onlyIfShown) {
        TileStateHandler store = tileStore;
        boolean needsUpdate;
        synchronized (store.lock) {
            Tile tile = store.getTile(tileId);
            if (tile == null) {
                return;
            }

            needsUpdate = false;

            // With onlyIfShown set, a tile other than the jovi tile that sits after the first
            // position, is enabled and is not visible is skipped; e.g. an enabled hidden tile at
            // index 2 returns, while one at index 0 goes on.
            if (onlyIfShown) {
                // The extra tile is always eligible for an update
                Tile extraTile = store.joviTile;
                boolean isExtraTile = extraTile != null && extraTile.id == tile.id;

                if (!isExtraTile) {
                    // Check if tile is at index > 0 and is enabled but not visible
                    int index = store.tiles.indexOf(tile);
                    if (index > 0 && tile.enabled && !tile.visible) {
                        return;
                    }
                }
            }

            long now = store.tileContext.getCreatedAt();

            // An outdatedTime of -1 means no expiry. Once that time has passed, a visible tile
            // always updates and a hidden tile updates if its last update came after the last
            // request. Otherwise it updates only when the last request is older than
            // CACHE_DURATION_MS, so unanswered requests are not repeated within that window.
            if (tile.outdatedTime != -1L && now > tile.outdatedTime) {
                if (tile.visible) {
                    needsUpdate = true;
                } else if (tile.lastUpdateMs <= tile.lastUpdateRequestMs) {
                    needsUpdate = (now - tile.lastUpdateRequestMs) > TileStateHandler.CACHE_DURATION_MS;
                } else {
                    needsUpdate = true;
                }
            }
        }

        if (needsUpdate) {
            Tile updateTile = tileStore.getTile(tileId);
            if (updateTile != null) {
                requestTileUpdate(updateTile);
            }
        }
    }

    public final void syncTiles(TilesController controller) {
        List tiles = this.tileStore.getTilesSnapshot();
        // Holding the list's monitor keeps other code synchronizing on it from seeing a partly
        // rebuilt list.
        synchronized (controller.tiles) {
            SparseArray states = new SparseArray();
            for (TileState state : (List<TileState>) controller.tiles) {
                states.put(state.id, state);
            }

            controller.tiles.clear();
            for (Tile tile : (List<Tile>) tiles) {
                TileState state = (TileState) states.get(tile.id);
                // An existing state is reused only when id, component and label all match; reused
                // entries are removed from the map, leaving only states with no matching tile.
                if (state != null && Objects.equals(tile.provider, state.component) && Objects.equals(state.label, tile.name)) {
                    controller.tiles.add(state);
                    states.delete(tile.id);
                } else {
                    controller.tiles.add(controller.createTileState(tile));
                }
            }

            int removedCount = states.size();

            // Leftover states of type 1 have their contents destroyed; e.g. three old states with
            // two reused leave one to clean up.
            for (int i = 0; i < removedCount; ++i) {
                TileState state = (TileState) states.valueAt(i);
                if (state.type == 1) {
                    state.contents.forEach(TileContentDestroyer.INSTANCE);
                }
            }
        }

        for (TileViewFactory factory : (Set<TileViewFactory>) controller.listeners) {
            controller.updateTileContents(factory);
            List ids = new ArrayList();

            // Collects the tile ids and asks the tile manager to check each with onlyIfShown
            // false, so hidden tiles are considered too.
            controller.forEachTile(new IdCollector(ids, 2));

            int idCount = ids.size();

            for (int i = 0; i < idCount; ++i) {
                controller.tileManager.maybeUpdateTile((Integer) ids.get(i), false);
            }

            TilesManager manager = factory.owner;
            PagerAdapter adapter = manager.viewPager.getAdapter();
            if (adapter != null) {
                manager.showIndicator(true);
                // The indicator is shown, and its hide is scheduled after 2000 ms only when the
                // current tile is not loading.
                if (!manager.indicatorDrawable.isCurrentTileLoading()) {
                    manager.scheduleHide(2000L);
                }

                adapter.notifyDataSetChanged();
                // With the tray open the empty state is refreshed; otherwise the pager returns to
                // the first page if it has any. Nested scrolling is then disabled whenever the
                // current page is past the first.
                if (manager.tileController.isTrayOpen()) {
                    manager.updateEmptyState();
                } else if (adapter.getCount() > 0) {
                    manager.viewPager.setCurrentItem(0);
                }

                manager.tileController.setNestedScrollDisabled(manager.viewPager.getCurrentItem() > 0);
            }
        }

    }

    public final void requestTileUpdate(Tile tile) {
        // Only order-0 tiles may be requested; any other order throws.
        if (tile.order != 0) {
            throw new IllegalArgumentException("sendRemoteViewsTileUpdateRequest can only be used for RemoteViews-based tiles");
        }

        TileStateHandler store = tileStore;
        synchronized (store.lock) {
            Tile currentTile = store.getTile(tile.id);
            if (currentTile != null) {
                // A request made after the last focus means the previous update went unseen, which
                // is logged before the new request time is stored and visible is cleared.
                if (currentTile.lastUpdateRequestMs > currentTile.lastFocused) {
                    store.eventLogger.registerObserver(WearEvent.TILE_UNSEEN_UPDATE);
                }
                store.eventLogger.registerObserver(WearEvent.TILE_UPDATE);
                currentTile.lastUpdateRequestMs = store.tileContext.getCreatedAt();
                currentTile.visible = false;
            }
        }

        Object wrapped = host.wrapped;
        Object backendProvider = ((TilesDependencies) wrapped).backendProvider;
        TilesBackendDataController controller = (TilesBackendDataController) ((Provider2) backendProvider).get();

        controller.requestUpdateForTile(tile.id, tile.provider);
    }

    @Override
    public final void onJoviTileProviderUpdated(TileInstanceConfig info) {
        TileStateHandler store = tileStore;
        synchronized (store.lock) {
            int tileId = info.getId();
            ComponentName component = info.getComponentName();

            TileProviderInfoBuilder builder = TileProviderInfo.builder();
            builder.setComponentName(component);
            builder.setTileType(0);
            // Replaces any previous jovi tile with a type-0 tile built from the config's id and
            // component.
            store.joviTile = store.createTile(tileId, builder.build());
        }

        Tile tile = tileStore.getJoviTile();
        Preconditions.checkNotNull(tile);

        for (TilesController controller : (List<TilesController>) tileListeners) {
            controller.setTileData(tile);
        }
    }

    @Override
    public final void onTileUpdated(int tileId, WcsTileData update, long timestamp) {
        executor.execute(new NamedRunnable("TileUpdated", new TileUpdateTask(this, tileId, update, timestamp)));
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.println(LOG_TAG);
        tileStore.dumpState(printer, verbose);
        printer.printlnKeyValue("tileBackendConnected", tileBackendConnected.get());
        printer.decreaseIndent();
    }

}
