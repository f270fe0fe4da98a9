/*
 * Background task that sends a whole decomposed watch face to the SidekickManager, passing
 * asBackgroundWallpaper through unchanged, and then reports back. SidekickManagerAsync queues it
 * on the background executor. The manager's result callback logs the code and turns it into a
 * boolean. It then posts a CompletionRunnable to the foreground executor, so the caller's callback
 * never runs on the thread that did the send.
 */
package com.google.android.clockwork.home.watchfaces;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;

final class SendWatchFaceRunnable extends AbstractCwRunnable {
    private static final String TAG = "SidekickManagerAsync";

    public final SidekickManagerAsync sidekickManagerAsync;
    private final WatchFaceDecomposition watchFace;
    private final boolean asBackgroundWallpaper;
    private final SidekickManagerAsync$Callback callback;

    SendWatchFaceRunnable(SidekickManagerAsync sidekickManagerAsync, String tag,
            WatchFaceDecomposition watchFace,
            boolean asBackgroundWallpaper, SidekickManagerAsync$Callback callback) {
        super(tag);
        this.sidekickManagerAsync = sidekickManagerAsync;
        this.watchFace = watchFace;
        this.asBackgroundWallpaper = asBackgroundWallpaper;
        this.callback = callback;
    }

    @Override
    public void run() {
        sidekickManagerAsync.sidekickManager.sendWatchFace(watchFace, asBackgroundWallpaper,
                result -> {
                    Log.d(TAG, new StringBuilder(49).append("sendWatchFace(): Callback#"
                            + "onResult(): ").append(result).toString());
                    // Only result code 0 means success; every other code is reported as false.
                    boolean success = (result == 0);
                    // With a null callback the result is only logged, and nothing is posted to the
                    // foreground executor.
                    if (callback != null) {
                        sidekickManagerAsync.foregroundExecutor.execute(
                                new CompletionRunnable(TAG, callback, success));
                    }
                });
    }
}
