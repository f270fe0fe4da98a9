/*
 * Background task that asks the SidekickManager to replace the components of a decomposed watch
 * face, then reports the outcome. SidekickManagerAsync queues it on its background executor. The
 * manager's result callback logs the result code and, when a callback was given, posts a
 * CompletionRunnable on the foreground executor, so the caller hears of success or failure there.
 */
package com.google.android.clockwork.home.watchfaces;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;

final class ReplaceWatchFaceComponentsRunnable extends AbstractCwRunnable {

    private static final String TAG = "SidekickManagerAsync";

    public final SidekickManagerAsync sidekickManagerAsync;
    private final WatchFaceDecomposition watchFace;
    private final SidekickManagerAsync$Callback callback;

    ReplaceWatchFaceComponentsRunnable(SidekickManagerAsync sidekickManagerAsync, String tag,
            WatchFaceDecomposition watchFace, SidekickManagerAsync$Callback callback) {
        super(tag);
        this.sidekickManagerAsync = sidekickManagerAsync;
        this.watchFace = watchFace;
        this.callback = callback;
    }

    @Override
    public void run() {
        sidekickManagerAsync.sidekickManager.replaceWatchFaceComponents(watchFace, result -> {
            Log.d(TAG, new StringBuilder(62).append("replaceWatchFaceComponents(): Callback"
                    + "#onResult(): ").append(result).toString());
            // A result code of 0 counts as success; any other value, e.g. 1, is reported as false.
            boolean success = (result == 0);
            if (callback != null) {
                sidekickManagerAsync.foregroundExecutor.execute(
                        new CompletionRunnable(TAG, callback, success));
            }
        });
    }
}
