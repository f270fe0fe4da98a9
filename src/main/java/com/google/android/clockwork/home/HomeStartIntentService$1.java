package com.google.android.clockwork.home;

import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceConfig;

/** Submits the watch face change on the thread it is posted to. */
final class HomeStartIntentService$1 implements Runnable {
    public final CurrentWatchFaceManager$SetCurrentWatchFaceConfig watchFaceChangeTask;

    HomeStartIntentService$1(CurrentWatchFaceManager$SetCurrentWatchFaceConfig setCurrentWatchFaceConfig) {
        this.watchFaceChangeTask = setCurrentWatchFaceConfig;
    }

    @Override
    public final void run() {
        // Runs on whichever looper this was posted to, here the main one.
        this.watchFaceChangeTask.submit();
    }
}
