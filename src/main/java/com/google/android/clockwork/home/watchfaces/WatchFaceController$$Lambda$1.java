/*
 * Runnable, held as maybeStartOffloadRunnable, that hides the watch face window and enables
 * ambient offload. It does so only if, when it runs, the device is still ambient and offloadable
 * and the UI mode still shows the watch face.
 */
package com.google.android.clockwork.home.watchfaces;

import android.util.Log;

final class WatchFaceController$$Lambda$1 implements Runnable {

    private final WatchFaceController controller;

    WatchFaceController$$Lambda$1(WatchFaceController watchFaceController) {
        this.controller = watchFaceController;
    }

    @Override
    public final void run() {
        if (this.controller.offloadController.isInAmbientAndOffloadable()) {
            this.controller.allowAmbientOffload = true;
            // uiModeWatchFace may have changed while this was queued. When it still holds, the
            // window is hidden before offload is enabled.
            if (this.controller.uiModeWatchFace) {
                if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
                    Log.d("WatchFaceController", "Still in ambient watch face, hiding");
                }
                this.controller.hideWatchFace();
                this.controller.offloadEnabler.setAmbientOffloadEnabled(true);
            } else if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
                Log.d("WatchFaceController", "UI mode has changed");
            }
        }
    }
}
