/*
 * Restores tile screenshots that were published earlier under the available-tiles data path into
 * the writer's in-memory asset map, republishes the available-tiles data item, and then schedules
 * repeated preview requests. Each data item's assets are read one at a time. A failed asset read
 * is counted and skipped. A failure to fetch the item list itself is logged, and the run still
 * goes on to publish and schedule. The repeated job keeps running while its callable reports that
 * it requested something. Its completion callback uses the writer's shared counter, so the asset
 * map is cleared only once no other schedule is still running.
 */
package com.google.android.clockwork.wcs.tiles.config;

import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor$SchedulingOptions;
import com.google.android.clockwork.common.concurrent.ConditionalPeriodicExecutor$SchedulingOptions$Builder;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader$ListenableAsset;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.Asset;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

final class TileConfigurationDataItemWriter$1 extends AbstractCwRunnable {
    final TileConfigurationDataItemWriter writer;

    public TileConfigurationDataItemWriter$1(final TileConfigurationDataItemWriter writer) {
        super("TileDataItemWriter_writeAvailableTiles");
        this.writer = writer;
    }

    @Override
    public final void run() {
        try {
            // The future is read with a blocking get(), so the thread running this task waits
            // until the local items arrive. An interrupt or failure jumps to the outer catch,
            // which skips all restoration but not the publishing and scheduling below.
            ImmutableList list = (ImmutableList) this.writer.reader.getDataItemsFromLocalNodeWithPath(((AutoValue_DataSpec) TilesApi.DATA_PROVIDERS).path).get();
            Iterator it = list.listIterator();
            while (it.hasNext()) {
                // The counter is reset for each data item, so each "Failed to load" message covers
                // only that item's assets.
                int count = 0;
                ImmutableMap immutableMap = ((ListenableDataApiReader$DataItem) it.next()).assets;
                if (immutableMap != null) {
                    Iterator it2 = immutableMap.keySet().iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        ListenableDataApiReader$ListenableAsset listenableAsset = (ListenableDataApiReader$ListenableAsset) immutableMap.get(str);
                        if (listenableAsset != null) {
                            try {
                                // Entries are keyed by the data item's asset key, the same key
                                // that publishing and the preview request look up. A later put for
                                // the same key replaces the earlier asset.
                                this.writer.tileScreenshotAssets.put(str, Asset.createFromBytes((byte[]) listenableAsset.get().get()));
                            } catch (InterruptedException | ExecutionException e) {
                                count++;
                            }
                        }
                    }
                    // The logged number is the size of the whole shared map, not only the assets
                    // added from this item.
                    LogUtil.logD("TileDataItemWriter", "Loaded %d existing screenshot(s)", Integer.valueOf(this.writer.tileScreenshotAssets.size()));
                }
                if (count > 0) {
                    LogUtil.logD("TileDataItemWriter", "Failed to load %d screenshot(s)", Integer.valueOf(count));
                }
            }
        } catch (InterruptedException | ExecutionException e) {
            LogUtil.logE("TileDataItemWriter", e, "Couldn't load existing tile screenshot data.");
        }
        // Runs even when restoring failed, so the providers list is published with whatever assets
        // are held.
        this.writer.updateAvailableTilesDataItem();
        // The increment happens before scheduling so that the completion consumer's decrement
        // pairs with it. For example, with two overlapping schedules the counter goes 1 then 2,
        // and the first one to finish only brings it back to 1, which leaves the map intact.
        this.writer.numberScheduledPeriodicScreenshotRequests.getAndIncrement();
        ConditionalPeriodicExecutor conditionalPeriodicExecutor = this.writer.periodicExecutor;
        TileConfigurationDataItemWriter$2 previewRequest = new TileConfigurationDataItemWriter$2(this.writer);
        ConditionalPeriodicExecutor$SchedulingOptions$Builder builder = ConditionalPeriodicExecutor$SchedulingOptions.builder();
        long initialDelayMs = (Long) GKeys.TILE_SCREENSHOTS_INITIAL_DELAY_MS.retrieve();
        // Converting milliseconds to milliseconds leaves the configured value unchanged.
        builder.initialDelayMillis = TimeUnit.MILLISECONDS.toMillis(initialDelayMs);
        // After the initial delay, runs repeat one minute apart, for at most five attempts.
        builder.setDelay(1L, TimeUnit.MINUTES);
        builder.maxAttempts = 5;
        // Keeps requesting previews while the last run reported missing screenshots.
        conditionalPeriodicExecutor.scheduleWhile(previewRequest, builder.build(), new Predicate() {
            @Override
            public final boolean apply(Object obj) {
                Boolean bool = (Boolean) obj;
                // A null result counts as true, so a run that produced no value keeps the schedule
                // going.
                return bool == null || bool;
            }
        }, new Functions$Consumer() {
            @Override
            public final void consume(Object obj) {
                // The asset map is cleared only by the last schedule still outstanding, so
                // screenshots stay available while any run may still need them.
                if (writer.numberScheduledPeriodicScreenshotRequests.decrementAndGet() == 0) {
                    writer.tileScreenshotAssets.clear();
                }
            }
        });
    }
}
