/*
 * Runs once the local node id is known and applies a tile configuration sent by another node. An
 * item is accepted only when its authority differs from the local id and its path is the configs
 * path plus a slash and the local id. The item is then parsed as an AccountsList, checked against
 * the stored last-modified time, and turned into tile instance configs. Those configs are matched
 * against the providers available in the tile config store. The store's visible tile list is saved
 * and logged only when the new list differs from the old one.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import com.google.common.collect.Iterables;

import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.protobuf.Protobuf;
import com.google.protobuf.UninitializedMessageException;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.GeneratedMessageLite;

import android.content.ComponentName;
import android.os.Trace;
import android.text.TextUtils;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Future;
import com.google.common.collect.ImmutableList;

final class TileDataItemReader extends NamedFutureCallback {
    final DataItem dataItem;
    final TilesDataReader reader;

    public TileDataItemReader(TilesDataReader tilesDataReader, Future future, DataItem dataItem) {
        super("TileDataItemReader#GetLocalNodeId", future);
        this.reader = tilesDataReader;
        this.dataItem = dataItem;
    }

    @Override
    public final void onFailure(Throwable th) {
        String str = "TileDataItemReader";
        String str2 = "Error getting local node id. ";
        String valueOf = String.valueOf(th.getMessage());
        LogUtil.error(str, valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2));
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = "TileDataItemReader";
        String str2 = (String) obj;
        TilesDataReader tilesDataReader = this.reader;
        DataItem dataItem = this.dataItem;
        // Items whose authority is the local node itself are skipped, so only items written by
        // other nodes are applied.
        if (!TextUtils.equals(dataItem.getUri().getAuthority(), str2)) {
            // Example: with local id n1, the path must equal the configs path followed by /n1;
            // items addressed to other nodes are ignored.
            if (TilesApi.DATA_CONFIGS.getPath().concat("/".concat(String.valueOf(str2))).equals(dataItem.getUri().getPath())) {
                if (dataItem.getData() == null) {
                    LogUtil.error(str, "Data item has no data.");
                    return;
                }
                try {
                    byte[] data = dataItem.getData();
                    // A partial parse does not check required fields; the initialization checks
                    // below do that.
                    GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(AccountsList.defaultInstance, data, 0, data.length, ExtensionRegistryLite.getEmptyRegistry());
                    if (message != null) {
                        // 1 = known initialized, 0 = known uninitialized, otherwise check the schema
                        byte initializedState = (Byte) message.dynamicMethod(1, null);
                        // A message known to be uninitialized is raised as
                        // InvalidProtocolBufferException and handled by the catch below.
                        if (initializedState == 0) {
                            throw new UninitializedMessageException().asInvalidProtocolBufferException();
                        }
                        // In the unknown state, the schema check runs and its result is memoized
                        // through dynamicMethod 2, which receives the message only when it is
                        // initialized.
                        if (initializedState != 1) {
                            boolean isInitialized = Protobuf.INSTANCE.schemaFor(message).isInitialized(message);
                            message.dynamicMethod(2, isInitialized ? message : null);
                            if (!isInitialized) {
                                throw new UninitializedMessageException().asInvalidProtocolBufferException();
                            }
                        }
                    }
                    AccountsList accountsList = (AccountsList) message;
                    // A stored time later than clock.getCreatedAt is clamped down to it and saved.
                    // Example: stored 5000 with createdAt 3000 becomes 3000, so a message
                    // timestamped 4000 is then accepted.
                    long j = tilesDataReader.preferences.getLong("tile_config_last_modified_ms", 0);
                    long createdAt = tilesDataReader.clock.getCreatedAt();
                    if (j > createdAt) {
                        tilesDataReader.saveLastModified(createdAt);
                        j = createdAt;
                    }
                    // Equal timestamps are accepted; only strictly older updates are ignored.
                    if (j > accountsList.timestamp_) {
                        LogUtil.error(str, "Tile configuration update from companion is outdated. Ignoring it.");
                        return;
                    }
                    ImmutableList.Builder immutableListBuilder = ImmutableList.builder();
                    for (AccountsState accountsState : (Iterable<AccountsState>) accountsList.accounts_) {
                        // packageInfo and classInfo are the same account. Its name_ becomes the
                        // package and its email_ the class name. A missing account falls back to
                        // the default instance.
                        AccountInfo packageInfo = accountsState.account_ == null ? AccountInfo.defaultInstance : accountsState.account_;
                        AccountInfo classInfo = accountsState.account_ == null ? AccountInfo.defaultInstance : accountsState.account_;
                        immutableListBuilder.add(TileInstanceConfig.create(new ComponentName(packageInfo.name_, classInfo.email_), accountsState.flags_));
                    }
                    DatabaseTileConfigStore store = tilesDataReader.tileDataStore;
                    ImmutableList visibleConfigs = immutableListBuilder.build();
                    Trace.beginSection("DatabaseTileConfigurationSTore#onVisibleTilesChanged");
                    // The store's list is read, rebuilt and compared while holding the store lock,
                    // so all three steps see one consistent state.
                    synchronized (store.lock) {
                        // The old list is copied before writePending is replaced, for the
                        // comparison and the event log.
                        ImmutableList previousTiles = ImmutableList.copyOf(store.writePending);
                        ImmutableList providers = store.getAvailableTiles();
                        // If no providers are loaded yet, a counter is incremented and the update
                        // is dropped, leaving the visible list unchanged. The trace section is
                        // closed here because this return skips the later endSection.
                        if (providers.isEmpty()) {
                            ((CwEventLogger) store.loggerProvider.get()).incrementCounter(Counter.WEAR_HOME_TILES_RECEIVED_BEFORE_LOADED);
                            Trace.endSection();
                            return;
                        }
                        store.writePending = new ArrayList<>();
                        // The result follows the order of the incoming configs. Each config yields
                        // one instance per provider with the same component. Configs with no
                        // matching provider drop out, and duplicate providers give duplicate
                        // instances.
                        Iterator configIterator = visibleConfigs.listIterator();
                        while (configIterator.hasNext()) {
                            TileInstanceConfig config = (TileInstanceConfig) configIterator.next();
                            Iterator providerIterator = providers.listIterator();
                            while (providerIterator.hasNext()) {
                                TileProvider provider = (TileProvider) providerIterator.next();
                                if (config.getComponentName().equals(provider.getComponentName())) {
                                    store.writePending.add(TileInstance.create(provider, config.getId()));
                                }
                            }
                        }
                        // Compares element by element, so a change in either order or content
                        // triggers the save and log.
                        if (!Iterables.elementsEqual(previousTiles, store.writePending)) {
                            store.saveVisibleTiles();
                            store.logTileEvent(3, previousTiles, store.writePending);
                        }
                    }
                    Trace.endSection();
                } catch (InvalidProtocolBufferException e) {
                    LogUtil.error(str, "Error parsing data item.");
                }
            }
        }
    }
}
