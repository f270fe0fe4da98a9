/*
 * Wraps a SidekickManager so watch-face sends and component replacements run off the caller's
 * thread. Each method queues a runnable on backgroundExecutor, which calls the manager. When the
 * manager returns its result, the runnable posts the boolean outcome to foregroundExecutor, so
 * callbacks run wherever that executor runs them. The manager and both executors are public fields
 * because those runnables read them directly.
 */
package com.google.android.clockwork.home.watchfaces;

import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;
import com.google.android.clockwork.sidekick.SidekickManager;

import java.util.concurrent.Executor;

/**
 * Asynchronous calls to SidekickManager.
 */
public final class SidekickManagerAsync {

    private static final String TAG = "SidekickManagerAsync";

    public final Executor foregroundExecutor;
    public final Executor backgroundExecutor;
    public final SidekickManager sidekickManager;

    SidekickManagerAsync(SidekickManager sidekickManager,
            Executor foregroundExecutor, Executor backgroundExecutor) {
        this.sidekickManager = sidekickManager;
        this.foregroundExecutor = foregroundExecutor;
        this.backgroundExecutor = backgroundExecutor;
    }

    /** See {@link SidekickManager#replaceWatchFaceComponents}. */
    void replaceWatchFaceComponents(WatchFaceDecomposition watchFace,
            SidekickManagerAsync$Callback callback) {
        // Returns at once; the callback fires later, on foregroundExecutor, and only if it is
        // non-null.
        backgroundExecutor.execute(
                new ReplaceWatchFaceComponentsRunnable(this, TAG, watchFace, callback));
    }

    /** See {@link SidekickManager#sendWatchFace}. */
    void sendWatchFace(WatchFaceDecomposition watchFace,
            boolean asBackgroundWallpaper, SidekickManagerAsync$Callback callback) {
        backgroundExecutor.execute(
                new SendWatchFaceRunnable(this, TAG, watchFace, asBackgroundWallpaper, callback));
    }
}
