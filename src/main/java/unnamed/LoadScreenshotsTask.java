/*
 * Copies tile screenshot assets already stored in the local node's data items into the
 * TileManager's pendingRequests map. It then schedules a tile write and a retried request for
 * fresh previews. For each data item, every asset's bytes are awaited and stored under the asset's
 * key, and failed reads are counted and logged for that item. If fetching the data items fails,
 * the error is logged and the scheduling below still runs.
 */
package unnamed;

import com.google.android.clockwork.api.common.tiles.TilesApi;
import com.google.android.gms.wearable.Asset;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class LoadScreenshotsTask extends NamedRunnable {
    final TileManager writer;

    public LoadScreenshotsTask(TileManager tileManager) {
        super("TileDataItemWriter_writeAvailableTiles");
        this.writer = tileManager;
    }

    @Override
    public final void run() {
        ListIterator listIterator;
        TileManager tileManager = this.writer;
        try {
            // Blocks until all data items under the providers path on the local node are fetched.
            listIterator = ((ImmutableList) tileManager.appContext.fetchDataItemsForNode("local", TilesApi.DATA_PROVIDERS.getPath()).get()).listIterator();
            while (listIterator.hasNext()) {
                int i;
                ImmutableMap immutableMap = ((DataItemSnapshot) listIterator.next()).assets;
                if (immutableMap != null) {
                    Iterator it = immutableMap.keySet().iterator();
                    i = 0;
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        HomeHelper homeHelper = (HomeHelper) immutableMap.get(str);
                        if (homeHelper != null) {
                            try {
                                // Blocks on each asset in turn. A failed or interrupted read is
                                // counted and that key is skipped, while the other entries are
                                // kept.
                                tileManager.pendingRequests.put(str, Asset.createFromBytes((byte[]) homeHelper.getFirstResult().get()));
                            } catch (ExecutionException | InterruptedException e) {
                                i++;
                            }
                        }
                    }
                    String str2 = "TileDataItemWriter";
                    // The logged count is the whole size of pendingRequests, so it includes
                    // entries from earlier data items as well as this one.
                    LogUtil.debugLoggableFormat(str2, "Loaded %d existing screenshot(s)", Integer.valueOf(tileManager.pendingRequests.size()));
                } else {
                    i = 0;
                }
                if (i > 0) {
                    LogUtil.debugLoggableFormat("TileDataItemWriter", "Failed to load %d screenshot(s)", Integer.valueOf(i));
                }
            }
        } catch (InterruptedException | ExecutionException e2) {
            LogUtil.errorWithThrowable("TileDataItemWriter", e2, "Couldn't load existing tile screenshot data.");
        }
        tileManager.scheduleTileWrite();
        tileManager.requestCounter.getAndIncrement();
        DataItemReader dataItemReader = tileManager.ioExecutorHolder;
        RequestTilePreviewsTask requestTilePreviewsTask = new RequestTilePreviewsTask(tileManager);
        SyncJobConfigBuilder cycle = SyncJobConfig.builder();
        long j = TileManager.TIMEOUT_MILLIS;
        // toMillis on a millisecond value returns it unchanged. The job gets a window from
        // TIMEOUT_MILLIS, a one-minute retry policy and five retries. The predicate and
        // ResultCallback3 judge what RequestTilePreviewsTask returns.
        cycle.windowMillis = TimeUnit.MILLISECONDS.toMillis(j);
        cycle.setRetryPolicy(1, TimeUnit.MINUTES);
        cycle.retryCount = 5;
        dataItemReader.scheduleWithRetry(requestTilePreviewsTask, cycle.build(), ResultPredicate.BOOLEAN_NULL_OR_TRUE, new ResultCallback3(tileManager, 4));
    }
}
