/*
 * Waits for the local node id and then writes the list of visible tile instances as a data item
 * under a path specific to that node. On the writer's executor it builds a payload stamped with
 * the current time. The payload holds one entry per visible tile, each carrying the tile instance
 * id and the provider's package and class name. It is then put on the local node with no assets. A
 * failure to get the node id, or to write the item, is only logged and is not retried.
 */
package com.google.android.clockwork.wcs.tiles.config;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.clockwork.api.common.tiles.TileConfig;
import com.google.android.clockwork.api.common.tiles.TileConfig$Builder;
import com.google.android.clockwork.api.common.tiles.TileConfigListDataItemPayload;
import com.google.android.clockwork.api.common.tiles.TileConfigListDataItemPayload$Builder;
import com.google.android.clockwork.api.common.tiles.TileProviderId;
import com.google.android.clockwork.api.common.tiles.TileProviderId$Builder;
import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Iterator;
import java.util.concurrent.Future;

final class TileConfigurationDataItemWriter$5 extends AbstractCwFutureListener {
    final TileConfigurationDataItemWriter writer;
    /**
     * These are the visible tile instances, written into the payload in the list's iteration
     * order.
     */
    final ImmutableList visibleTiles;

    public TileConfigurationDataItemWriter$5(final TileConfigurationDataItemWriter writer, Future future, ImmutableList immutableList) {
        super("TileDataItemWriter#GetLocalNodeId", future);
        this.writer = writer;
        this.visibleTiles = immutableList;
    }

    @Override
    public final void onFailure(Throwable th) {
        String message = th.getMessage();
        // The capacity 29 is the length of the fixed prefix. A null message is appended as "null".
        LogUtil.logE("TileDataItemWriter", new StringBuilder(String.valueOf(message).length() + 29).append("Error getting local node id. ").append(message).toString());
    }

    @Override
    public final void onSuccess(Object obj) {
        final String nodeId = (String) obj;
        // The payload is built on writer.executor rather than on the thread that completed the
        // node-id future.
        this.writer.executor.execute(new AbstractCwRunnable("TileDataItemWriter_writeVisibleTiles") {
            @Override
            public final void run() {
                TileConfigListDataItemPayload$Builder tileConfigListDataItemPayload = new TileConfigListDataItemPayload$Builder();
                long currentTimeMs = writer.clock.getCurrentTimeMs();
                // A protobuf lite builder copies its message before changing it after build(), so
                // a message that was already built never changes. The same guard comes before each
                // field write below.
                if (tileConfigListDataItemPayload.isBuilt) {
                    tileConfigListDataItemPayload.copyOnWriteInternal();
                    tileConfigListDataItemPayload.isBuilt = false;
                }
                ((TileConfigListDataItemPayload) tileConfigListDataItemPayload.instance).bitField0_ |= 1;
                ((TileConfigListDataItemPayload) tileConfigListDataItemPayload.instance).lastModifiedMs_ = currentTimeMs;
                Iterator it = visibleTiles.iterator();
                while (it.hasNext()) {
                    TileInstanceConfig tileInstanceConfig = (TileInstanceConfig) it.next();
                    TileConfig tileConfig = TileConfig.DEFAULT_INSTANCE;
                    TileConfig$Builder builder = new TileConfig$Builder();
                    // Sets the tile instance id and marks that field as present.
                    int id = tileInstanceConfig.getId();
                    if (builder.isBuilt) {
                        builder.copyOnWriteInternal();
                        builder.isBuilt = false;
                    }
                    ((TileConfig) builder.instance).bitField0_ |= 2;
                    ((TileConfig) builder.instance).tileId_ = id;
                    TileProviderId tileProviderId = TileProviderId.DEFAULT_INSTANCE;
                    TileProviderId$Builder builder2 = new TileProviderId$Builder();
                    String packageName = tileInstanceConfig.getComponentName().getPackageName();
                    if (builder2.isBuilt) {
                        builder2.copyOnWriteInternal();
                        builder2.isBuilt = false;
                    }
                    TileProviderId tileProviderId2 = (TileProviderId) builder2.instance;
                    // A null package or class name throws, which ends this run, so nothing is
                    // written for any tile.
                    if (packageName == null) {
                        throw new NullPointerException();
                    }
                    tileProviderId2.bitField0_ |= 1;
                    tileProviderId2.appPackageName_ = packageName;
                    String className = tileInstanceConfig.getComponentName().getClassName();
                    if (builder2.isBuilt) {
                        builder2.copyOnWriteInternal();
                        builder2.isBuilt = false;
                    }
                    TileProviderId tileProviderId3 = (TileProviderId) builder2.instance;
                    if (className == null) {
                        throw new NullPointerException();
                    }
                    tileProviderId3.bitField0_ |= 2;
                    tileProviderId3.tileClassName_ = className;
                    TileProviderId instance = (TileProviderId) builder2.build();
                    if (builder.isBuilt) {
                        builder.copyOnWriteInternal();
                        builder.isBuilt = false;
                    }
                    TileConfig tileConfig2 = (TileConfig) builder.instance;
                    // Only the last builder's message is attached here; each built TileProviderId
                    // is a separate message, so later builders do not alter it.
                    if (instance != null) {
                        tileConfig2.tileProviderId_ = instance;
                        tileConfig2.bitField0_ |= 1;
                        if (tileConfigListDataItemPayload.isBuilt) {
                            tileConfigListDataItemPayload.copyOnWriteInternal();
                            tileConfigListDataItemPayload.isBuilt = false;
                        }
                        TileConfigListDataItemPayload payload = (TileConfigListDataItemPayload) tileConfigListDataItemPayload.instance;
                        TileConfig instance2 = (TileConfig) builder.build();
                        if (instance2 != null) {
                            // The repeated field is switched to a mutable copy the first time an
                            // element is added.
                            if (!payload.tileConfigs_.isModifiable()) {
                                payload.tileConfigs_ = GeneratedMessageLite.mutableCopy(payload.tileConfigs_);
                            }
                            payload.tileConfigs_.add(instance2);
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
                ListenableDataApiWriter listenableDataApiWriter = writer.writer;
                String path = ((AutoValue_DataSpec) TilesApi.DATA_CONFIGS).path;
                String valueOf = String.valueOf(nodeId);
                // Example: with a base path P and node id "abc", the item goes to "P/abc", while
                // an empty node id gives "P/". Each node therefore gets its own visible-tiles
                // item.
                ListenableFuture putDataItemOnLocalNode = listenableDataApiWriter.putDataItemOnLocalNode(path.concat(valueOf.length() != 0 ? "/".concat(valueOf) : new String("/")), ((GeneratedMessageLite) tileConfigListDataItemPayload.build()).toByteArray(), ListenableDataApiWriter.NO_ASSETS);
                // The listener runs on whichever thread completes the write, through the direct
                // executor, and only logs the outcome.
                putDataItemOnLocalNode.addListener(new AbstractCwFutureListener("TileDataItemWriter.writeVisibleTilesForNode", putDataItemOnLocalNode) {
                    @Override
                    public final void onSuccess(Object result) {
                        LogUtil.logD("TileDataItemWriter", "Could write visible tiles successfully.");
                    }

                    @Override
                    public final void onFailure(Throwable th) {
                        LogUtil.logE("TileDataItemWriter", th, "Error sending visible tiles data item to companion.");
                    }
                }, MoreExecutors.directExecutor());
            }
        });
    }
}
