/*
 * Finishes handling one tile configuration data item once the local node id future completes.
 * onSuccess filters the item by its URI, parses the payload and rejects it if it is older than the
 * stored last-modified timestamp. It then rebuilds the store's visible tiles under the store's
 * lock, writing and logging only when the list actually changes. onFailure only logs the error.
 */
package com.google.android.clockwork.wcs.tiles.config;

import android.content.ComponentName;
import android.os.Trace;
import android.text.TextUtils;

import com.google.android.clockwork.api.common.tiles.TileConfig;
import com.google.android.clockwork.api.common.tiles.TileConfigListDataItemPayload;
import com.google.android.clockwork.api.common.tiles.TileProviderId;
import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.gms.wearable.DataItem;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.concurrent.Future;

final class TileConfigurationDataItemReader$1 extends AbstractCwFutureListener {
    final TileConfigurationDataItemReader dataItemReader;
    private final DataItem dataItem;

    public TileConfigurationDataItemReader$1(TileConfigurationDataItemReader dataItemReader, Future future, DataItem dataItem) {
        super("TileDataItemReader#GetLocalNodeId", future);
        this.dataItemReader = dataItemReader;
        this.dataItem = dataItem;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is the local node id. It is used both to reject items written by this node
        // and to build the expected path.
        String str = (String) obj;
        TileConfigurationDataItemReader tileConfigurationDataItemReader = this.dataItemReader;
        DataItem dataItem = this.dataItem;
        // Only data items written by another node and addressed to this node are applied.
        if (TextUtils.equals(dataItem.getUri().getAuthority(), str)) {
            return;
        }
        // The expected path is the DATA_CONFIGS path plus "/" plus the local node id. An item
        // addressed to any other node, or stored at any other path, is dropped without logging.
        if (!(((AutoValue_DataSpec) TilesApi.DATA_CONFIGS).path + "/" + str).equals(dataItem.getUri().getPath())) {
            return;
        }

        try {
            TileConfigListDataItemPayload payload = (TileConfigListDataItemPayload) GeneratedMessageLite.parseFrom(TileConfigListDataItemPayload.DEFAULT_INSTANCE, dataItem.getData());
            // A missing timestamp reads as 0, so the first payload with a non-negative
            // lastModifiedMs_ is accepted.
            long mostRecentUpdateMs = tileConfigurationDataItemReader.preferences.getLong("tile_config_last_modified_ms", 0L);
            long currentTimeMs = tileConfigurationDataItemReader.clock.getCurrentTimeMs();
            if (mostRecentUpdateMs > currentTimeMs) {
                // A stored timestamp in the future would block further updates, so reset it.
                tileConfigurationDataItemReader.setLastModifiedMs(currentTimeMs);
                mostRecentUpdateMs = currentTimeMs;
            }
            // Only strictly older payloads are rejected. With a stored 1000, a payload stamped
            // 1000 is applied and one stamped 999 is ignored.
            if (mostRecentUpdateMs > payload.lastModifiedMs_) {
                LogUtil.logE("TileDataItemReader", "Tile configuration update from companion is outdated. Ignoring it.");
                return;
            }
            ImmutableList.Builder builder = new ImmutableList.Builder();
            for (Object tileConfigObject : payload.tileConfigs_) {
                TileConfig tileConfig = (TileConfig) tileConfigObject;
                // A config with no tileProviderId_ falls back to TileProviderId.DEFAULT_INSTANCE
                // for both the package name and the class name of the component.
                builder.add(TileInstanceConfig.create(new ComponentName((tileConfig.tileProviderId_ == null ? TileProviderId.DEFAULT_INSTANCE : tileConfig.tileProviderId_).appPackageName_, (tileConfig.tileProviderId_ == null ? TileProviderId.DEFAULT_INSTANCE : tileConfig.tileProviderId_).tileClassName_), tileConfig.tileId_));
            }
            // The listener must be a DatabaseTileConfigurationStore, because any other
            // implementation makes this cast throw.
            DatabaseTileConfigurationStore databaseTileConfigurationStore = (DatabaseTileConfigurationStore) tileConfigurationDataItemReader.listener;
            ImmutableList list = builder.build();
            Trace.beginSection("DatabaseTileConfigurationSTore#onVisibleTilesChanged");
            synchronized (databaseTileConfigurationStore.lock) {
                // This snapshot is taken before the rebuild, so the change check below compares
                // against the old list.
                ImmutableList copyOf = ImmutableList.copyOf(databaseTileConfigurationStore.dbVisibleTiles);
                ImmutableList<TileProvider> availableTiles = databaseTileConfigurationStore.getAvailableTiles();
                // With no providers loaded yet nothing could be matched. The visible tiles are
                // left as they were, and only a counter records that the configuration arrived
                // early.
                if (availableTiles.isEmpty()) {
                    ((CwEventLogger) databaseTileConfigurationStore.cwEventLogger.get()).incrementCounter(Counter.WEAR_HOME_TILES_RECEIVED_BEFORE_LOADED);
                } else {
                    // The rebuild keeps the order of the received configs. A config whose
                    // component matches no available provider is dropped, and a config that
                    // matches several providers yields one instance per match.
                    databaseTileConfigurationStore.dbVisibleTiles = new ArrayList();
                    UnmodifiableListIterator listIterator = list.listIterator();
                    while (listIterator.hasNext()) {
                        TileInstanceConfig tileInstanceConfig = (TileInstanceConfig) listIterator.next();
                        UnmodifiableListIterator listIterator2 = availableTiles.listIterator();
                        while (listIterator2.hasNext()) {
                            TileProvider tileProvider = (TileProvider) listIterator2.next();
                            if (tileInstanceConfig.getComponentName().equals(tileProvider.getComponentName())) {
                                databaseTileConfigurationStore.dbVisibleTiles.add(TileInstance.create(tileProvider, tileInstanceConfig.getId()));
                            }
                        }
                    }
                    // An unchanged list causes no database write and no change log, so a repeated
                    // identical payload only costs the parse and the rebuild.
                    if (!copyOf.equals(databaseTileConfigurationStore.dbVisibleTiles)) {
                        databaseTileConfigurationStore.writeVisibleTilesToDatabaseAsync();
                        ArrayList dbVisibleTiles = databaseTileConfigurationStore.dbVisibleTiles;
                        databaseTileConfigurationStore.logTilesChange(3, copyOf, dbVisibleTiles);
                    }
                }
            }
            Trace.endSection();
        }
        catch (InvalidProtocolBufferException e) {
            LogUtil.logE("TileDataItemReader", "Error parsing data item.");
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        LogUtil.logE("TileDataItemReader", "Error getting local node id. ".concat(String.valueOf(th.getMessage())));
    }
}
