package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.common.os.DefaultMinimalHandler;

import java.util.concurrent.Executor;

/** Holds references to the handler and the executor used for syncing. */
public final class NewHomeContactSyncExecutorHolder {
    /**
     * NewHomeContactSync builds this handler on the main looper; the executor runs the background
     * sync work.
     */
    final DefaultMinimalHandler handler;
    final Executor executor;

    /**
     * Constructs a new NewHomeContactSyncExecutorHolder.
     */
    public NewHomeContactSyncExecutorHolder(
            DefaultMinimalHandler handler, Executor executor) {
        this.handler = handler;
        this.executor = executor;
    }
}
