/*
 * Wraps a caller-supplied executor and task. The long-lived registration uses the SIM state
 * filter, and each broadcast only logs and queues the task, keeping the work off the broadcast
 * thread. Nothing is deduplicated, so rapid changes queue the task once per broadcast.
 */
package com.google.android.clockwork.home.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.Executor;

/**
 * Runs the given task on the executor whenever the SIM state changes, so the home info the task
 * writes follows the SIM card.
 */
public final class SimChangedReceiver extends BroadcastReceiver implements LongLivedBroadcastReceiver {
    private final Executor executor;
    private final Runnable onSimChanged;

    public SimChangedReceiver(Executor executor, Runnable onSimChanged) {
        this.executor = executor;
        this.onSimChanged = onSimChanged;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.logDOrNotUser("SimChangedReceiver", "SIM state changed");
        // The intent's extras are never read, so the task must look up the current SIM state
        // itself.
        executor.execute(onSimChanged);
    }

    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter("android.intent.action.SIM_STATE_CHANGED");
    }

    /**
     * Returns false because onReceive only logs and hands work to the executor, so it need not run
     * on the main thread.
     */
    @Override
    public final boolean requireMainThread() {
        return false;
    }
}
