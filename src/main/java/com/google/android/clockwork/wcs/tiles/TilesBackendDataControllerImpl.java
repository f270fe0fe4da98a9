/*
 * Routes tile data between the host and tile providers. Outgoing requests and notices are built as
 * a TileConfig of tile id and provider component and passed to a requester. That requester runs
 * work on one background thread. Provider replies come back through the host wrapper into
 * updateViewsFromProvider. There the sender's UID is checked, the data is recorded on the tile
 * manager, and a later refresh may be scheduled. Each lookup re-reads the tile list from the
 * manager, so tiles removed there stop matching at once.
 */
package com.google.android.clockwork.wcs.tiles;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.clockwork.wcs.dataproviders.DataRequester;
import com.google.android.clockwork.wcs.dataproviders.ExecutorDataRequester;
import com.google.android.clockwork.wcs.dataproviders.BlurNoticeRunnable;
import com.google.android.clockwork.wcs.dataproviders.FocusNoticeRunnable;
import com.google.android.clockwork.wcs.tiles.dataproviders.TileConfig;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesDataRequester;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesPackageChecker;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;

import java.util.List;

public final class TilesBackendDataControllerImpl implements TilesBackendDataController {
    /**
     * Public so ScheduleTileUpdateTask can queue scheduling jobs on the same executor.
     */
    public final DataRequester requester;
    private final MonotoneClock clock;
    private final TilesPackageChecker packageChecker;
    private final TilesBackendDataControllerImpl$TileManager tileManager;

    public TilesBackendDataControllerImpl(Context context, IExecutors executors, TilesBackendDataControllerImpl$TileManager tileManager, TilesDataRequester requester, MonotoneClock clock) {
        // One background thread runs every queued requester job in submission order.
        DataRequester requester2 = new ExecutorDataRequester(requester, executors.newSingleThreadBackgroundExecutor("TilesDataRequester"));
        TilesPackageChecker packageChecker = new TilesPackageChecker(context.getPackageManager());
        this.requester = requester2;
        this.clock = clock;
        this.packageChecker = packageChecker;
        this.tileManager = tileManager;
        // Registered last, after all fields are set, since provider callbacks reach this object
        // through the wrapper.
        this.requester.setManagerBinder(new TilesBackendDataControllerImpl$TilesHostWrapper(this));
    }

    @Override
    public final void requestDataFromProvider(int tileId, ComponentName receiverComponent, TilesBackendDataController$Callback callback) {
        TileInstance tile = getTileForId(tileId);
        if (tile == null) {
            LogUtil.logDOrNotUser("TilesBackendDataController", "Not requesting update as tile " + tileId + " doesn't exist.");
            callback.onRequestComplete();
            return;
        }
        if (!tile.getTileProvider().getComponentName().equals(receiverComponent)) {
            LogUtil.logDOrNotUser("TilesBackendDataController", "Not requesting update as provider names " + receiverComponent + " and " + tile.getTileProvider().getComponentName() + " do not match.");
            callback.onRequestComplete();
            return;
        }
        TileConfig tileConfig = new TileConfig(tile.getId(), tile.getTileProvider().getComponentName());
        // Any pending scheduled update for this tile is cancelled before the immediate request is
        // made.
        this.requester.cancelScheduledUpdates(tileConfig);
        this.requester.requestUpdateFromProvider(tileConfig, callback::onRequestComplete);
    }

    @Override
    public final void sendBlurNotice(int tileId, ComponentName receiverComponent) {
        DataRequester dataRequester = this.requester;
        TileConfig tileConfig = new TileConfig(tileId, receiverComponent);
        ExecutorDataRequester executorDataRequester = (ExecutorDataRequester) dataRequester;
        executorDataRequester.execute("DataRequester:sendBlurNotice", new BlurNoticeRunnable(executorDataRequester, tileConfig));
    }

    @Override
    public final void sendFocusNotice(int tileId, ComponentName receiverComponent) {
        DataRequester dataRequester = this.requester;
        TileConfig tileConfig = new TileConfig(tileId, receiverComponent);
        ExecutorDataRequester executorDataRequester = (ExecutorDataRequester) dataRequester;
        executorDataRequester.execute("DataRequester:sendFocusNotice", new FocusNoticeRunnable(executorDataRequester, tileConfig));
    }

    /**
     * Runs on the binder thread of the incoming call. Updates for unknown tile ids, or from a UID
     * that does not belong to the tile provider's package, are dropped.
     */
    final void updateViewsFromProvider(int tileId, TileData tileData, int uid) {
        TileInstance tile = getTileForId(tileId);
        if (tile != null) {
            if (!this.packageChecker.packageHasUid(tile.getTileProvider().getComponentName().getPackageName(), uid)) {
                LogUtil.logDOrNotUser("TilesBackendDataController", "Not updating tile " + tileId + " because Uid " + uid + " did not match the provider " + tile.getTileProvider().getComponentName().getPackageName() + " (" + tile.getTileProvider().getComponentName().getShortClassName() + ")");
                return;
            }
            TileConfig tileConfig = new TileConfig(tile.getId(), tile.getTileProvider().getComponentName());
            long now = this.clock.getCurrentTimeMs();
            // The data is stored even if it is already outdated; only the refresh scheduling
            // depends on the outdated time.
            this.tileManager.setTileUpdated(tile.getId(), tileData, now);
            long outdatedTime = tileData.getOutdatedTimeMs();
            // Example: now 1000 and outdated 61000 → old schedules cancelled and a new one set up
            // about 60 s out. With -1 or any time ≤ now, existing schedules are left as they are.
            if (now < outdatedTime) {
                this.requester.cancelScheduledUpdates(tileConfig);
                new ScheduleTileUpdateTask(this, tileConfig, outdatedTime, now).submitBackground(new Void[0]);
            }
            // While the provider reports it is still loading, the request is not marked finished.
            if (!tileData.isLoading()) {
                this.requester.updateFinished(tileConfig);
            }
        }
    }

    /**
     * Linear scan that returns the first tile with this id, or null when none matches.
     */
    private final TileInstance getTileForId(int tileId) {
        List<TileInstance> tiles = this.tileManager.getTiles();
        int size = tiles.size();
        for (int index = 0; index < size; index++) {
            TileInstance tileInstance = tiles.get(index);
            if (tileInstance.getId() == tileId) {
                return tileInstance;
            }
        }
        return null;
    }

    @Override
    public final void requestUpdateForProvider(ComponentName componentName) {
        List<TileInstance> tiles = this.tileManager.getTiles();
        int size = tiles.size();
        for (int index = 0; index < size; index++) {
            TileInstance tileInstance = tiles.get(index);
            if (tileInstance.getTileProvider().getComponentName().equals(componentName)) {
                requestDataFromProvider(tileInstance.getId(), tileInstance.getTileProvider().getComponentName(), () -> {
                });
            }
        }
    }

    @Override
    public final void requestUpdateForTile(int tileId, ComponentName componentName) {
        List<TileInstance> tiles = this.tileManager.getTiles();
        int size = tiles.size();
        for (int index = 0; index < size; index++) {
            TileInstance tileInstance = tiles.get(index);
            if (tileInstance.getId() == tileId && tileInstance.getTileProvider().getComponentName().equals(componentName)) {
                requestDataFromProvider(tileInstance.getId(), tileInstance.getTileProvider().getComponentName(), () -> {
                });
            }
        }
    }

    @Override
    public final void sendActivationNotice(int tileId, ComponentName receiverComponent) {
        this.requester.sendActivationNotice(new TileConfig(tileId, receiverComponent));
    }

    @Override
    public final void sendDeactivationNotice(int tileId, ComponentName receiverComponent) {
        this.requester.sendDeactivationNotice(new TileConfig(tileId, receiverComponent));
    }
}
