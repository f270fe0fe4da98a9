package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

import java.util.concurrent.Executor;

/**
 * Receiver for system calls to re-rank the Stream.
 */
public final class StreamRankerBroadcastReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver
{
    /**
     * The action for broadcasts that request a rank update.
     */
    private static final String RANK_ACTION = "com.google.android.clockwork.stream.RANK";
    /**
     * The permission for stream rerank broadcasts
     */
    private static final String RANK_PERMISSION = "com.google.android.clockwork.permission.stream.RANK";

    private final MigrationStreamManager migrationStreamManager;
    private final Executor bgExecutor;

    /**
     * Constructs a StreamRankerBroadcastReceiver
     *
     * @param migrationStreamManager The stream manager this StreamRankerBroadcastReceiver will rank.
     * @param bgExecutor The executor for running stream updates on.
     */
    public StreamRankerBroadcastReceiver(
            MigrationStreamManager migrationStreamManager,
            Executor bgExecutor)
    {
        this.migrationStreamManager = migrationStreamManager;
        this.bgExecutor = bgExecutor;
    }

    /**
     * Returns this same instance, so it is the receiver the filter and permission below apply to.
     */
    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter(RANK_ACTION);
    }

    @Override
    public String getPermission() {
        // Only broadcasts from senders holding this permission are meant to reach the receiver.
        return RANK_PERMISSION;
    }

    /**
     * Receives rerank broadcasts and updates the ranking in the background.
     *
     * @param context The Context in which the receiver is running
     * @param intent The Intent being received
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A null intent or any other action is ignored.
        if (intent != null && RANK_ACTION.equals(intent.getAction())) {
            // Ranking runs on the background executor, because the task may block until the rerank
            // has been observed.
            bgExecutor.execute(new WrappedCwRunnable(
                    "StreamRankedBroadcastReceiver#updateRanking",
                    new StreamRankerBroadcastReceiver$$ExternalSyntheticLambda0(migrationStreamManager)));
        }
    }

    @Override
    public boolean requireMainThread() {
        // Nothing here needs the main thread; all the work is handed to bgExecutor.
        return false;
    }
}
