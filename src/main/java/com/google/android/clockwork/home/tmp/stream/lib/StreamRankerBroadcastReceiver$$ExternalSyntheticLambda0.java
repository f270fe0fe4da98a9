/*
 * Asks the stream database to recompute its ranking, taking one of two paths chosen by the
 * StreamBackgroundExecution flag. With the flag on, the update is handed to the notification
 * database manager and run returns at once. Otherwise it is posted to the watch stream manager,
 * which returns the revision the rerank is assigned. run then blocks on the
 * SynchronousNewStreamAdapter until that revision has been observed.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.util.Log;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.NotificationDatabaseManager;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.NotificationDatabaseManagerImpl;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl;

import googledata.experiments.mobile.wear.features.StreamBackgroundExecution;

/**
 * Updates the ranking of the stream owned by a {@link MigrationStreamManager}.
 */
public final class StreamRankerBroadcastReceiver$$ExternalSyntheticLambda0 implements Runnable
{
    public final MigrationStreamManager migrationStreamManager;

    public StreamRankerBroadcastReceiver$$ExternalSyntheticLambda0(MigrationStreamManager migrationStreamManager)
    {
        this.migrationStreamManager = migrationStreamManager;
    }

    @Override
    public void run()
    {
        MigrationStreamContents streamContents = migrationStreamManager.streamContents;
        if (StreamBackgroundExecution.enabled()) {
            NotificationDatabaseManager notificationDatabaseManager = streamContents.notificationDatabaseManager;
            LogUtil.logDOrNotUser("NotificationDbManager", "updateRankding()");
            NotificationDatabaseManagerImpl notificationDatabaseManagerImpl = (NotificationDatabaseManagerImpl) notificationDatabaseManager;
            // Both paths pass the same op code, 2, with a function that calls updateRanking on the
            // database with the event it receives.
            notificationDatabaseManagerImpl.executeOp(2, event -> notificationDatabaseManagerImpl.database.updateRanking((StreamDatabaseEvent) event));
            return;
        }
        SynchronousNewStreamAdapter synchronousAdapter = streamContents.synchronousAdapter;
        WatchStreamManagerImpl watchStreamManager = (WatchStreamManagerImpl) streamContents.watchStreamManager;
        long postOp = watchStreamManager.postOp(2, event -> watchStreamManager.database.updateRanking((StreamDatabaseEvent) event));
        // The logged revision is the one blockForEvent waits for next; that wait has no timeout,
        // so this background thread stays blocked until the adapter observes the revision.
        Log.d("WatchStreamManager", new StringBuilder(40).append("Promised rerank @ r#").append(postOp).toString());
        // Wait until the adapter has seen the revision of the rerank.
        synchronousAdapter.blockForEvent(postOp);
    }
}
