/*
 * Publishes the watch's available tile providers, together with their screenshots, as a data item
 * on the local node. It also holds the state shared by the screenshot loader, the preview request
 * and the preview callback. The screenshot map is keyed by asset key. It is filled when stored
 * data is restored and when previews arrive, read when publishing and when choosing which previews
 * to request, and cleared when the last outstanding request schedule finishes. The counter tracks
 * how many such schedules are outstanding. Publishing always runs on the executor and rebuilds the
 * whole payload from the current availableTiles list. The main-thread handler batches republishes
 * that are triggered by arriving previews.
 */
package com.google.android.clockwork.wcs.tiles.config;

import com.google.common.util.concurrent.MoreExecutors;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.api.common.tiles.TileProvider$Builder;
import com.google.android.clockwork.api.common.tiles.TileProviderId;
import com.google.android.clockwork.api.common.tiles.TileProviderId$Builder;
import com.google.android.clockwork.api.common.tiles.TileProviderListDataItemPayload;
import com.google.android.clockwork.api.common.tiles.TileProviderListDataItemPayload$Builder;
import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotCache;
import com.google.android.clockwork.wcs.tiles.screenshots.TileScreenshotAssetKeyGenerator;
import com.google.android.clockwork.wcs.tiles.screenshots.TileScreenshotStore;
import com.google.android.gms.wearable.Asset;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.GeneratedMessageLite;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class TileConfigurationDataItemWriter {
    /**
     * This format is used when a preview bitmap is compressed into an Asset.
     */
    public final Bitmap.CompressFormat compressFormat;
    public final ListenableDataApiReader reader;
    public final ListenableDataApiWriter writer;
    public final LocalNodeIdProvider localNodeIdProvider;
    public final TileScreenshotStore screenshotStore;
    public final TileScreenshotCache screenshotCache;
    public final MonotoneClock clock;
    /**
     * It is copied unchanged into the payload's maximum tile number.
     */
    public final int maxTileNumber;
    public final ConditionalPeriodicExecutor periodicExecutor;
    public final Executor executor;
    /**
     * This field must be set before publishing or requesting previews, since both index into it.
     * Being immutable, it changes only when the field is reassigned, and the list object also
     * serves as the handler token for batched republishes.
     */
    public ImmutableList availableTiles;
    /**
     * Maps an asset key to an Asset. The concurrent map lets the executor tasks and callbacks add,
     * read and clear entries without an outside lock.
     */
    public final ConcurrentHashMap tileScreenshotAssets = new ConcurrentHashMap();
    /**
     * It is incremented before each repeated screenshot schedule and decremented when that
     * schedule finishes. Reaching zero clears tileScreenshotAssets.
     */
    public final AtomicInteger numberScheduledPeriodicScreenshotRequests = new AtomicInteger();
    /**
     * Bound to the main looper, this handler posts the batched republish.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    public TileConfigurationDataItemWriter(ListenableDataApiReader reader, ListenableDataApiWriter writer, LocalNodeIdProvider localNodeIdProvider, TileScreenshotStore screenshotStore, TileScreenshotCache screenshotCache, MonotoneClock clock, ConditionalPeriodicExecutor periodicExecutor, Executor executor, int maxTileNumber, Bitmap.CompressFormat compressFormat) {
        // Only writer, screenshotStore and reader are null-checked here; every other argument is
        // stored as given.
        Preconditions.checkNotNull(writer);
        this.writer = writer;
        this.localNodeIdProvider = localNodeIdProvider;
        Preconditions.checkNotNull(screenshotStore);
        this.screenshotStore = screenshotStore;
        this.clock = clock;
        this.periodicExecutor = periodicExecutor;
        this.executor = executor;
        Preconditions.checkNotNull(reader);
        this.reader = reader;
        this.screenshotCache = screenshotCache;
        this.maxTileNumber = maxTileNumber;
        this.compressFormat = compressFormat;
    }

    /**
     * This returns at once. The payload is built and written on executor, reading availableTiles
     * and the screenshot map at the moment the task runs.
     */
    public final void updateAvailableTilesDataItem() {
        executor.execute(new AbstractCwRunnable("TileDataItemWriter_writeAvailableTiles") {
            @Override
            public final void run() {
                TileProviderListDataItemPayload$Builder tileProviderListDataItemPayload = new TileProviderListDataItemPayload$Builder();
                int maxTileNumber = TileConfigurationDataItemWriter.this.maxTileNumber;
                // A builder that was already built copies its message before changing it, so a
                // message built earlier never changes. The same guard comes before every field
                // write below.
                if (tileProviderListDataItemPayload.isBuilt) {
                    tileProviderListDataItemPayload.copyOnWriteInternal();
                    tileProviderListDataItemPayload.isBuilt = false;
                }
                ((TileProviderListDataItemPayload) tileProviderListDataItemPayload.instance).bitField0_ |= 1;
                ((TileProviderListDataItemPayload) tileProviderListDataItemPayload.instance).maxTileNumber_ = maxTileNumber;
                // Holds the screenshot bytes for each tile that has an asset, keyed by asset key.
                // These become the item's assets, so an asset key in the payload points to an
                // entry here.
                HashMap map = new HashMap();
                List<TileProvider> list = TileConfigurationDataItemWriter.this.availableTiles;
                int size = list.size();
                // The payload gets one entry per tile, in list order. For example, three tiles
                // give three providers even if only one of them has a screenshot.
                for (int index = 0; index < size; index++) {
                    TileProvider tileProvider = list.get(index);
                    String assetKey = TileScreenshotAssetKeyGenerator.generate(tileProvider.getComponentName());
                    // A tile with no asset in the map is still listed, just without screenshot
                    // data.
                    Asset asset = (Asset) tileScreenshotAssets.get(assetKey);
                    if (asset != null) {
                        map.put(assetKey, asset.getData());
                    }
                    com.google.android.clockwork.api.common.tiles.TileProvider tileProviderMirror = com.google.android.clockwork.api.common.tiles.TileProvider.DEFAULT_INSTANCE;
                    TileProvider$Builder builder = new TileProvider$Builder();
                    String appLabel = tileProvider.getAppLabel();
                    if (builder.isBuilt) {
                        builder.copyOnWriteInternal();
                        builder.isBuilt = false;
                    }
                    com.google.android.clockwork.api.common.tiles.TileProvider tileProviderMirror2 = (com.google.android.clockwork.api.common.tiles.TileProvider) builder.instance;
                    // Every required string (app label, tile label, description, package and class
                    // name) is null-checked. A null anywhere throws and ends the task, so no
                    // partial list is published.
                    if (appLabel != null) {
                        tileProviderMirror2.bitField0_ |= 2;
                        tileProviderMirror2.localizedAppLabel_ = appLabel;
                        String tileLabel = tileProvider.getTileLabel();
                        if (builder.isBuilt) {
                            builder.copyOnWriteInternal();
                            builder.isBuilt = false;
                        }
                        com.google.android.clockwork.api.common.tiles.TileProvider tileProviderMirror3 = (com.google.android.clockwork.api.common.tiles.TileProvider) builder.instance;
                        if (tileLabel != null) {
                            tileProviderMirror3.bitField0_ |= 4;
                            tileProviderMirror3.localizedTileLabel_ = tileLabel;
                            String tileDescription = tileProvider.getTileDescription();
                            if (builder.isBuilt) {
                                builder.copyOnWriteInternal();
                                builder.isBuilt = false;
                            }
                            com.google.android.clockwork.api.common.tiles.TileProvider tileProviderMirror4 = (com.google.android.clockwork.api.common.tiles.TileProvider) builder.instance;
                            if (tileDescription != null) {
                                tileProviderMirror4.bitField0_ |= 8;
                                tileProviderMirror4.localizedTileDescription_ = tileDescription;
                                // Tiles without a loaded screenshot get an empty asset key.
                                if (asset == null) {
                                    assetKey = "";
                                }
                                // When an asset is present, the key written here is the same key
                                // used for that asset in map, which is how each listed provider is
                                // matched to its screenshot bytes.
                                if (assetKey != null) {
                                    tileProviderMirror4.bitField0_ |= 16;
                                    tileProviderMirror4.localizedTileScreenshotAssetKey_ = assetKey;
                                    TileProviderId tileProviderId = TileProviderId.DEFAULT_INSTANCE;
                                    TileProviderId$Builder builder2 = new TileProviderId$Builder();
                                    String packageName = tileProvider.getComponentName().getPackageName();
                                    if (builder2.isBuilt) {
                                        builder2.copyOnWriteInternal();
                                        builder2.isBuilt = false;
                                    }
                                    TileProviderId tileProviderId2 = (TileProviderId) builder2.instance;
                                    if (packageName != null) {
                                        tileProviderId2.bitField0_ |= 1;
                                        tileProviderId2.appPackageName_ = packageName;
                                        String className = tileProvider.getComponentName().getClassName();
                                        if (builder2.isBuilt) {
                                            builder2.copyOnWriteInternal();
                                            builder2.isBuilt = false;
                                        }
                                        TileProviderId tileProviderId3 = (TileProviderId) builder2.instance;
                                        if (className != null) {
                                            tileProviderId3.bitField0_ |= 2;
                                            tileProviderId3.tileClassName_ = className;
                                            // The provider id is built as its own message and then
                                            // attached to the provider builder.
                                            TileProviderId instance = (TileProviderId) builder2.build();
                                            if (builder.isBuilt) {
                                                builder.copyOnWriteInternal();
                                                builder.isBuilt = false;
                                            }
                                            com.google.android.clockwork.api.common.tiles.TileProvider tileProviderMirror6 = (com.google.android.clockwork.api.common.tiles.TileProvider) builder.instance;
                                            if (instance != null) {
                                                tileProviderMirror6.tileProviderId_ = instance;
                                                tileProviderMirror6.bitField0_ |= 1;
                                                // The multi-instance flag is a boolean, so it is
                                                // always set and needs no null check.
                                                boolean isMultiInstancesSupported = tileProvider.getIsMultiInstancesSupported();
                                                if (builder.isBuilt) {
                                                    builder.copyOnWriteInternal();
                                                    builder.isBuilt = false;
                                                }
                                                ((com.google.android.clockwork.api.common.tiles.TileProvider) builder.instance).bitField0_ |= 32;
                                                ((com.google.android.clockwork.api.common.tiles.TileProvider) builder.instance).supportsMultiInstance_ = isMultiInstancesSupported;
                                                com.google.android.clockwork.api.common.tiles.TileProvider tileProviderMirror7 = (com.google.android.clockwork.api.common.tiles.TileProvider) builder.build();
                                                if (tileProviderListDataItemPayload.isBuilt) {
                                                    tileProviderListDataItemPayload.copyOnWriteInternal();
                                                    tileProviderListDataItemPayload.isBuilt = false;
                                                }
                                                TileProviderListDataItemPayload payload = (TileProviderListDataItemPayload) tileProviderListDataItemPayload.instance;
                                                if (tileProviderMirror7 != null) {
                                                    // The repeated field is switched to a mutable copy
                                                    // the first time a provider is added.
                                                    if (!payload.tileProviders_.isModifiable()) {
                                                        payload.tileProviders_ = GeneratedMessageLite.mutableCopy(payload.tileProviders_);
                                                    }
                                                    payload.tileProviders_.add(tileProviderMirror7);
                                                } else {
                                                    throw new NullPointerException();
                                                }
                                            } else {
                                                throw new NullPointerException();
                                            }
                                        } else {
                                            throw new NullPointerException();
                                        }
                                    } else {
                                        throw new NullPointerException();
                                    }
                                } else {
                                    throw new NullPointerException();
                                }
                            } else {
                                throw new NullPointerException();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        throw new NullPointerException();
                    }
                }
                // The full list and the collected assets are written under the fixed providers
                // path. Unlike the visible-tiles item, this path has no node suffix.
                ListenableFuture putDataItemOnLocalNode = writer.putDataItemOnLocalNode(((AutoValue_DataSpec) TilesApi.DATA_PROVIDERS).path, ((GeneratedMessageLite) tileProviderListDataItemPayload.build()).toByteArray(), map);
                // The listener runs through the direct executor and only logs; a failed write is
                // not retried here.
                putDataItemOnLocalNode.addListener(new AbstractCwFutureListener("TileDataItemWriter.updateAvailableTilesDataItem", putDataItemOnLocalNode) {
                    @Override
                    public final void onSuccess(Object result) {
                        LogUtil.logD("TileDataItemWriter", "Could update available tiles successfully.");
                    }

                    @Override
                    public final void onFailure(Throwable th) {
                        LogUtil.logE("TileDataItemWriter", th, "Error sending tile providers data item to companion.");
                    }
                }, MoreExecutors.directExecutor());
            }
        });
    }
}
