/*
 * Exposes tile configuration operations to remote clients by forwarding calls to the shared
 * TilesApiImpl and its DatabaseTileConfigurationStore. Each metered method packs its work into a
 * lambda and hands it to the lazily fetched ApiMetricsLogger with a WcsCounter and the "TilesApi"
 * tag, then casts what the logger returns back to the declared type. Several of these lambdas call
 * checkStore before touching the store. Subscription state lives in the single TilesListenersList
 * held by TilesApiImpl, which is added to the store's listeners when the first client subscribes
 * and removed when the last one unsubscribes.
 */
package com.google.android.clockwork.wcs.service.tiles;

import android.content.ComponentName;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.tiles.TilesApi$Stub;
import com.google.android.clockwork.wcs.api.tiles.TilesApiListener;
import com.google.android.clockwork.wcs.service.base.ApiMetricsLogger;
import com.google.android.clockwork.wcs.tiles.TilesBackendDataController;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore$$ExternalSyntheticLambda2;
import com.google.android.clockwork.wcs.tiles.config.ProtoTilesSchemaVersionChecker;
import com.google.android.clockwork.wcs.util.metric.clearcut.WcsCounter;
import com.google.android.libraries.wear.wcs.contract.tiles.ProtoTilesSchemaVersion;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public final class TilesApiStub extends TilesApi$Stub implements Dumpable {
    /**
     * Fetched with get() inside each call, so the logger is not created when the stub is
     * constructed.
     */
    private final Lazy apiLogger;
    public final TilesApiImpl tilesApi;

    public TilesApiStub(TilesApiImpl tilesApi, Lazy apiLogger) {
        this.tilesApi = tilesApi;
        this.apiLogger = apiLogger;
    }

    @Override
    public final int addTile(TileProvider tileProvider, int id) {
        // The lambda always yields 0 once the store call returns without throwing, so the store's
        // handling of the tile is not visible in the result.
        return (Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            tilesApi.checkStore();
            ((DatabaseTileConfigurationStore)tilesApi.store.get()).addTile(tileProvider, id);
            return 0;
        }, WcsCounter.TILES_API_ADD_TILE, "TilesApi", "addTile");
    }

    @Override // com.google.android.clockwork.common.io.Dumpable
    public final void dumpState(IndentingPrintWriter iPW, boolean z) {
        this.tilesApi.dumpState(iPW, z);
    }

    @Override
    public final int getApiVersion() {
        // Returned directly, without going through the metrics logger.
        return 1;
    }

    @Override
    public final List getAvailableTiles() {
        return (List)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            tilesApi.checkStore();
            return ((DatabaseTileConfigurationStore)tilesApi.store.get()).getAvailableTiles();
        }, WcsCounter.TILES_API_GET_AVAILABLE_TILES, "TilesApi", "getAvailableTiles");
    }

    @Override
    public final int getMaxTileCount() {
        return ((Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            tilesApi.checkStore();
            return ((DatabaseTileConfigurationStore)tilesApi.store.get()).getMaxVisibleTilesCount();
        }, WcsCounter.TILES_API_GET_MAX_TILE_COUNT, "TilesApi", "getMaxTileCount")).intValue();
    }

    @Override
    public final List getVisibleTiles() {
        // Delegates wholly to TilesApiImpl.getVisibleTiles by method reference, and no checkStore
        // is called in this stub.
        return (List)((ApiMetricsLogger)this.apiLogger.get()).log(this.tilesApi::getVisibleTiles, WcsCounter.TILES_API_GET_VISIBLE_TILES, "TilesApi", "getVisibleTiles");
    }

    @Override
    public final int moveTile(int origPosition, int newPosition) {
        return (Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            tilesApi.checkStore();
            DatabaseTileConfigurationStore store = (DatabaseTileConfigurationStore)tilesApi.store.get();
            // Holding the store's lock across the bounds check and the reorder keeps other code
            // that takes the same lock from changing the list between the check and the move.
            synchronized (store.lock) {
                ArrayList dbVisibleTiles = store.dbVisibleTiles;
                // Only valid, distinct positions within the visible tiles are moved
                if (dbVisibleTiles != null && origPosition >= 0 && origPosition < dbVisibleTiles.size() && newPosition >= 0
                        && newPosition < store.dbVisibleTiles.size() && origPosition != newPosition) {
                    // Taken before the list is reordered in place, because the change log needs
                    // both the old and the new order.
                    ImmutableList previousTiles = ImmutableList.copyOf(store.dbVisibleTiles);
                    ArrayList tiles = store.dbVisibleTiles;
                    // Remove-then-insert shifts the tiles between the two positions: with [A, B,
                    // C, D], origPosition 0 and newPosition 2, removing A gives [B, C, D] and
                    // inserting at 2 gives [B, C, A, D].
                    tiles.add(newPosition, (TileInstance)tiles.remove(origPosition));
                    store.writeVisibleTilesToDatabaseAsync();
                    store.writeVisibleTilesToDataItems();
                    store.logTilesChange(2, previousTiles, store.dbVisibleTiles);
                }
            }
            // Returned whether or not a move happened, so an out-of-range or equal position is
            // ignored without any error code.
            return 0;
        }, WcsCounter.TILES_API_MOVE_TILE, "TilesApi", "moveTile");
    }

    @Override
    public final int removeTile(int tileId) {
        return (Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            tilesApi.checkStore();
            ((DatabaseTileConfigurationStore)tilesApi.store.get()).removeTile(tileId);
            return 0;
        }, WcsCounter.TILES_API_REMOVE_TILE, "TilesApi", "removeTile");
    }

    @Override
    public final int sendRemoteViewsTileNotice(int id, ComponentName tileProviderName, int noticeType) {
        return (Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            // Reads visibleTiles directly, with no checkStore, and matches a tile only when both
            // its id and its provider's component name agree, taking the first such tile.
            List visibleTiles = ((DatabaseTileConfigurationStore)tilesApi.store.get()).visibleTiles;
            int size = visibleTiles.size();
            TileInstance instance = null;
            for (int i = 0; i < size; i++) {
                TileInstance candidate = (TileInstance)visibleTiles.get(i);
                if (candidate.getId() == id && candidate.getTileProvider().getComponentName().equals(tileProviderName)) {
                    instance = candidate;
                    break;
                }
            }
            // Result codes set below: 0 when the notice is dispatched, 3 when no visible tile
            // matches, 2 when the tile is not a RemoteViews tile or the notice type is unknown.
            // For example, a matching id under a different ComponentName leaves instance null and
            // returns 3.
            int result = 0;
            if (instance == null) {
                LogUtil.logE("TilesApi", "Could not find tile provider " + tileProviderName);
                result = 3;
            } else if (instance.getTileProvider().getTileType() != 0) {
                // Tile type 0 is a RemoteViews tile
                LogUtil.logE("TilesApi", "sendRemoteViewsTileNotice called on non-RemoteViews tile " + tileProviderName);
                result = 2;
            } else {
                TilesBackendDataController controller = (TilesBackendDataController)tilesApi.tilesDataManager.get();
                // Notice types 0, 1 and 2 map to update, focus and blur requests on the backend
                // data controller.
                switch (noticeType) {
                    case 0:
                        controller.requestUpdateForTile(id, tileProviderName);
                        break;
                    case 1:
                        controller.sendFocusNotice(id, tileProviderName);
                        break;
                    case 2:
                        controller.sendBlurNotice(id, tileProviderName);
                        break;
                    default:
                        LogUtil.logW("TilesApi", "Not supported tile notice type " + noticeType);
                        result = 2;
                        break;
                }
            }
            return result;
        }, WcsCounter.TILES_API_SEND_REMOTE_VIEWS_TILE_NOTICE, "TilesApi", "setRemoteViewsTileNotice");
    }

    @Override
    public final int setSupportedProtoTilesSchemaVersions(ProtoTilesSchemaVersion minVersion, ProtoTilesSchemaVersion maxVersion) {
        return (Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            DatabaseTileConfigurationStore store = (DatabaseTileConfigurationStore)tilesApi.store.get();
            ProtoTilesSchemaVersionChecker protoTilesSchemaVersionChecker = store.protoTilesSchemaVersionChecker;
            // The four bounds are assigned under the checker's lock so a reader holding that lock
            // never sees a minimum from one call paired with a maximum from another.
            synchronized (protoTilesSchemaVersionChecker.lock) {
                protoTilesSchemaVersionChecker.minMajor = minVersion.getMajor();
                protoTilesSchemaVersionChecker.minMinor = minVersion.getMinor();
                protoTilesSchemaVersionChecker.maxMajor = maxVersion.getMajor();
                protoTilesSchemaVersionChecker.maxMinor = maxVersion.getMinor();
            }
            // Persisted outside the lock; apply() queues the SharedPreferences write without
            // blocking this call.
            protoTilesSchemaVersionChecker.sharedPreferences.edit()
                    .putInt("prototiles_schema_min_major", minVersion.getMajor())
                    .putInt("prototiles_schema_min_minor", minVersion.getMinor())
                    .putInt("prototiles_schema_max_major", maxVersion.getMajor())
                    .putInt("prototiles_schema_max_minor", maxVersion.getMinor()).apply();
            // Follow-up store work is queued on the store's single-thread background executor
            // under a descriptive name, after the new bounds are already in memory and the
            // preference write is queued.
            store.singleThreadBackgroundExecutor.execute(new WrappedCwRunnable("TileConfigurationStore#setSupportedProtoTilesSchemaVersions",
                    new DatabaseTileConfigurationStore$$ExternalSyntheticLambda2(store)));
            return 0;
        }, WcsCounter.TILES_API_SET_SUPPORTED_PROTO_TILES_SCHEMA_VERSIONS, "TilesApi", "setSupportedProtoTilesSchemaVersions");
    }

    @Override
    public final int subscribe(TilesApiListener tilesApiListener) {
        return (Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            // Locking listenersList makes the zero-count check and the registration one step, so
            // two concurrent first subscribers cannot both add it to the store.
            synchronized (tilesApi.listenersList) {
                tilesApi.checkStore();
                // The store is only listened to while at least one client is subscribed
                if (tilesApi.listenersList.getListenersCount() == 0) {
                    ((DatabaseTileConfigurationStore)tilesApi.store.get()).addListener(tilesApi.listenersList);
                }
                // Registered after the count check, so the check sees the count from before this
                // client was added.
                tilesApi.listenersList.listeners.register(tilesApiListener);
            }
            return 0;
        }, WcsCounter.TILES_API_SUBSCRIBE, "TilesApi", "subscribe");
    }

    @Override
    public final int unsubscribe(TilesApiListener tilesApiListener) {
        return (Integer)((ApiMetricsLogger)this.apiLogger.get()).log(() -> {
            synchronized (tilesApi.listenersList) {
                tilesApi.listenersList.listeners.unregister(tilesApiListener);
                // When the last client leaves, the store's immutable listener set is replaced by a
                // copy without listenersList rather than edited in place.
                if (tilesApi.listenersList.getListenersCount() == 0) {
                    DatabaseTileConfigurationStore store = (DatabaseTileConfigurationStore)tilesApi.store.get();
                    ImmutableSet listeners = store.listeners;
                    ImmutableSet removed = ImmutableSet.of(tilesApi.listenersList);
                    store.listeners = ImmutableSet.copyOf(Sets.difference(listeners, removed));
                    store.updateDataItemSubscription();
                }
            }
            return 0;
        }, WcsCounter.TILES_API_UNSUBSCRIBE, "TilesApi", "unsubscribe");
    }
}
