/*
 * Runnable that, when run, asks the SidekickManager held by the given SidekickManagerAsync to
 * clear the watch face; it reports no result and calls no callback.
 */
package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;

final class ClearWatchFaceRunnable extends AbstractCwRunnable {
    private final SidekickManagerAsync sidekickManagerAsync;
    private final SidekickManagerAsync$Callback callback;

    ClearWatchFaceRunnable(SidekickManagerAsync sidekickManagerAsync, String tag) {
        super(tag);
        this.sidekickManagerAsync = sidekickManagerAsync;
        this.callback = null;
    }

    @Override
    public void run() {
        sidekickManagerAsync.sidekickManager.clearWatchFace();
    }
}
