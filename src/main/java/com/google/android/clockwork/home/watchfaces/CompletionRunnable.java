/*
 * Runnable that delivers a finished SidekickManager call's outcome to a
 * SidekickManagerAsync$Callback; the runnables in this package post it on the foreground executor
 * and only build it with a non-null callback.
 */
package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class CompletionRunnable extends AbstractCwRunnable {
    private final SidekickManagerAsync$Callback callback;
    private final boolean success;

    CompletionRunnable(String tag, SidekickManagerAsync$Callback callback, boolean success) {
        super(tag);
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        callback.onComplete(success);
    }
}
