/*
 * Tile provider that shows a loading layout and hands data refreshes to a JoviTileController built
 * in onCreate from three providers held by the injected component. refresh allows only one update
 * at a time: it logs a request metric, keeps the future from the storage's startUpdate as
 * pendingUpdate, and attaches a TileUpdateCallback run on the controller's executor. A call made
 * while pendingUpdate is set only logs a warning. scheduleUpdate packs the remote views and an
 * outdated time into tile data. onDestroy cancels an unfinished update and clears pendingUpdate.
 */
package com.google.android.clockwork.home.jovi.tile;

import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.Objects;
import java.util.concurrent.Executor;

import unnamed.CommonUtils;
import unnamed.CompanionUtil;
import unnamed.ElapsedTimes;
import unnamed.JoviTileController;
import unnamed.JoviUpdater;
import unnamed.LogUtil;
import unnamed.Provider3;
import unnamed.SyncManager;
import unnamed.TileProviderBase;
import unnamed.TileUpdateCallback;
import unnamed.TilesManager2;
import unnamed.WatchFaceSupport;
import unnamed.WearEventCode;
import unnamed.WearUtils2;
import com.google.common.util.concurrent.ListenableFuture;

public final class JoviTileProviderService extends TileProviderBase {
    public ElapsedTimes clock;
    /**
     * Must be filled by the time onCreate reads it, which happens right after injectService(this).
     */
    public WatchFaceSupport component;
    private JoviTileController controller;
    private RemoteViews remoteViews;

    @Override
    public final void refresh(int i) {
        JoviTileController controller = this.controller;
        if (controller.pendingUpdate == null) {
            controller.metrics.logEvent(WearEventCode.WEAR_JOVI_TILE_UPDATE_REQUEST);
            controller.pendingUpdate = ((JoviUpdater) controller.tilesManager.storage).startUpdate();
            CommonUtils.addCallback(
                    controller.pendingUpdate, new TileUpdateCallback(controller, i), controller.executor);
            return;
        }
        LogUtil.warn("JoviTileController", "Update in progress");
    }

    public final void scheduleUpdate(int i, long j) {
        Bundle bundle = new Bundle();
        // The outdated time is the clock's getCreatedAt value plus the delay j; for example, 1000
        // plus 60000 gives 61000.
        WearUtils2.putOutdatedTime(clock.getCreatedAt() + j, bundle);
        // remoteViews is only assigned in onCreate, so this must not run before onCreate.
        WearUtils2.putRemoteViews(remoteViews, bundle);
        sendTileData(i, WearUtils2.newTileData(bundle));
    }

    @Override
    public final void onCreate() {
        CompanionUtil.injectService(this);
        super.onCreate();
        remoteViews = new RemoteViews(getPackageName(), R.layout.loading_card);
        WatchFaceSupport component = this.component;
        // Argument order is tiles manager, executor, sync manager, then this service, drawn from
        // the secondary, tertiary and primary dependencies in that order. Any provider returning
        // null throws NullPointerException here.
        controller =
                new JoviTileController(
                        Objects.requireNonNull((TilesManager2) ((Provider3) component.secondaryDependency).get()),
                        Objects.requireNonNull((Executor) ((Provider3) component.tertiaryDependency).get()),
                        Objects.requireNonNull((SyncManager) ((Provider3) component.primaryDependency).get()),
                        this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        JoviTileController controller = this.controller;
        ListenableFuture listenableFuture = controller.pendingUpdate;
        // Only an unfinished future is cancelled; passing true lets a running task be interrupted.
        if (listenableFuture != null && !listenableFuture.isDone()) {
            controller.pendingUpdate.cancel(true);
        }
        // Cleared even when the future had already finished, so the null check in refresh does not
        // block later updates.
        controller.pendingUpdate = null;
    }
}
