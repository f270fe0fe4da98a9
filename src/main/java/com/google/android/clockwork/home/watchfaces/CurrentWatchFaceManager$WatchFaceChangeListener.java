/*
 * Runs on the main thread when a watch face change finishes, and the success value is only logged.
 * It clears the controller's in-progress flag. If a show was requested while the change was
 * running, it calls showWatchFace and then clears that pending request. The controller fields are
 * touched here without a lock.
 */
package com.google.android.clockwork.home.watchfaces;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

public final class CurrentWatchFaceManager$WatchFaceChangeListener {
    public final WatchFaceController controller;


    public final void watchFaceChangeCompleted(boolean success) {
        ThreadUtils.checkOnMainThread();
        if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
            Log.d("WatchFaceController", String.format("Watch face change completed. success=%b,pendingShow=%b", success, controller.pendingShowWatchFace));
        }
        controller.watchFaceChangeInProgress = false;
        if (controller.pendingShowWatchFace) {
            controller.showWatchFace();
            controller.pendingShowWatchFace = false;
        }
    }

    CurrentWatchFaceManager$WatchFaceChangeListener(WatchFaceController controller) {
        this.controller = controller;
    }
}
