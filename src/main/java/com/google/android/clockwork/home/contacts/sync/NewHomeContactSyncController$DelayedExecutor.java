/*
 * Bundles the handler and executor that scheduleSync hands together to the helper that queues
 * performSync for background work.
 */
package com.google.android.clockwork.home.contacts.sync;

import com.google.android.clockwork.common.os.MinimalHandler;

import java.util.concurrent.Executor;

final class NewHomeContactSyncController$DelayedExecutor {
    NewHomeContactSyncController$DelayedExecutor(MinimalHandler handler, Executor executor) {
        this.handler = handler;
        this.executor = executor;
    }

    public final MinimalHandler handler;
    public final Executor executor;
}
