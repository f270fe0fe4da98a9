package com.google.android.clockwork.wcs.service.contacts.sync;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;

import java.util.concurrent.Executor;

/** Runs a runnable on an executor, wrapped with a name. */
public final class NewHomeContactSyncTask implements Runnable {
    private final Executor executor;
    private final Runnable runnable;

    /**
     * Constructs a new NewHomeContactSyncTask.
     *
     * @param executor the executor to run the Runnable
     * @param runnable the task that does the work
     */
    public NewHomeContactSyncTask(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // The work itself never runs on the calling thread. Each run() submits a new named
        // wrapper, so calling run() twice queues the work twice.
        executor.execute(new WrappedCwRunnable("HomeContactsSync", this.runnable));
    }
}
