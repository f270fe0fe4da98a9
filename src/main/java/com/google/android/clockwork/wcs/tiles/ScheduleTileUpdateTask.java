/*
 * Works out when to next ask a tile provider for fresh data and queues that request.
 * doInBackground reads the minimum delay from a config flag off the calling thread. onPostExecute
 * then gets that value and turns the tile's outdated time into a delay in seconds. It hands a
 * ScheduleUpdateJobRunnable to the controller's requester executor.
 */
package com.google.android.clockwork.wcs.tiles;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.wcs.dataproviders.DataRequester;
import com.google.android.clockwork.wcs.dataproviders.ExecutorDataRequester;
import com.google.android.clockwork.wcs.dataproviders.ScheduleUpdateJobRunnable;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileConfig;

import java.util.concurrent.TimeUnit;

final class ScheduleTileUpdateTask extends CwAsyncTask {
    final TilesBackendDataControllerImpl controller;
    final TileConfig tileConfig;
    /**
     * Wall-clock time in ms at which the tile's data goes stale, and the clock reading taken when
     * the data arrived.
     */
    final long outdatedTimeMs;
    final long now;

    ScheduleTileUpdateTask(TilesBackendDataControllerImpl tilesBackendDataControllerImpl, TileConfig tileConfig, long outdatedTimeMs, long now) {
        super("scheduleTileUpdateJob");
        this.controller = tilesBackendDataControllerImpl;
        this.tileConfig = tileConfig;
        this.outdatedTimeMs = outdatedTimeMs;
        this.now = now;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return (Integer) GKeys.TILES_BACKGROUND_UPDATE_MINIMUM_DELAY_SECONDS.get();
    }

    /**
     * Example: minimum 60, outdatedTimeMs − now = 300500 ms → toSeconds truncates to 300 → delay
     * 300; with 30000 ms left the 30 loses to 60.
     */
    @Override
    protected final void onPostExecute(Object minimumDelay) {
        DataRequester dataRequester = this.controller.requester;
        TileConfig tileConfig = this.tileConfig;
        // Schedule no earlier than the configured minimum delay, otherwise when the data becomes outdated.
        int delay = Math.max(((Integer) minimumDelay).intValue(), (int) TimeUnit.MILLISECONDS.toSeconds(this.outdatedTimeMs - this.now));
        // The controller's constructor always builds an ExecutorDataRequester, so this cast holds
        // for requesters it creates.
        ExecutorDataRequester executorDataRequester = (ExecutorDataRequester) dataRequester;
        executorDataRequester.execute("DataRequester:scheduleUpdateJob", new ScheduleUpdateJobRunnable(executorDataRequester, tileConfig, delay));
    }
}
