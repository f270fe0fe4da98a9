/*
 * Runnable that switches back to the watch face saved as last_watch_face. The controller posts it
 * after a delay when it sees a change to the fallback face. If no saved face can be read, it does
 * nothing.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.util.Log;

import com.google.android.clockwork.common.logging.defs.Counter;

final class WatchFaceController$$Lambda$0 implements Runnable {

    private final WatchFaceController controller;

    WatchFaceController$$Lambda$0(WatchFaceController watchFaceController) {
        this.controller = watchFaceController;
    }

    @Override
    public final void run() {
        ComponentName lastWatchFace = this.controller.getLastWatchFace();
        if (lastWatchFace != null) {
            if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
                String valueOf = String.valueOf(lastWatchFace);
                Log.d("WatchFaceController", new StringBuilder(valueOf.length() + 26).append("Restoring last watch face ").append(valueOf).toString());
            }
            this.controller.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WATCH_FACE_RESTORED_AFTER_FALLBACK);
            // Stamping the restore time lets sendWatchFaceServiceBinder refuse another restore
            // within minTimeSincePreviousRestoreSeconds of this one, so repeated fallbacks don't
            // cause repeated restores.
            this.controller.homePrefs.edit().putLong("watch_face_last_switch_back_time", this.controller.clock.getCurrentTimeMs()).apply();
            this.controller.currentWatchFaceManager.configureCurrentWatchFace(lastWatchFace).submit();
        }
    }
}
