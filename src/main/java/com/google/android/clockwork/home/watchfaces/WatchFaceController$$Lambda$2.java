/*
 * Runnable given to offloadController.enterAmbient on entering ambient. Once updates are sent, it
 * posts maybeStartOffloadRunnable to the main thread so the hide-and-offload check runs there.
 */
package com.google.android.clockwork.home.watchfaces;

import android.util.Log;

final class WatchFaceController$$Lambda$2 implements Runnable {

    private final WatchFaceController controller;

    WatchFaceController$$Lambda$2(WatchFaceController watchFaceController) {
        this.controller = watchFaceController;
    }

    @Override
    public final void run() {
        if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
            Log.d("WatchFaceController", "Complication updates sent, posting watch face hiding");
        }
        this.controller.mainThreadHandler.post(this.controller.maybeStartOffloadRunnable);
    }
}
