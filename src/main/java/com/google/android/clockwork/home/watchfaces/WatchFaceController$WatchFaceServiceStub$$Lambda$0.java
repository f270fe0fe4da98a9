/*
 * Runnable that applies a style sent by the watch face, but only if the stub that received it is
 * still enabled. It passes the style to the style receiver and pushes state to the wallpaper when
 * the style hides the status bar.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.watchface.WatchFaceStyle;
import android.util.Log;

public final class WatchFaceController$WatchFaceServiceStub$$Lambda$0 implements Runnable {

    private final WatchFaceController$WatchFaceServiceStub stub;
    private final WatchFaceStyle style;

    public WatchFaceController$WatchFaceServiceStub$$Lambda$0(WatchFaceController$WatchFaceServiceStub stub, WatchFaceStyle watchFaceStyle) {
        this.stub = stub;
        this.style = watchFaceStyle;
    }

    @Override
    public final void run() {
        // A stub is disabled once another face is bound, so late styles from the old face are
        // dropped.
        if (this.stub.isEnabled) {
            WatchFaceController controller = this.stub.this$0;
            // Clearing this stops sendStateToWallpaper from re-sending the binder and asking for
            // the style again.
            controller.pendingRequestStyle = false;
            controller.styleReceiver.onStyleReceived(this.style);
            controller.shouldSendStatus = this.style.hideStatusBar;
            if (controller.shouldSendStatus) {
                controller.sendStateToWallpaper();
            }
        } else {
            Log.w("WatchFaceController", "Trying to setStyle on a disabled WatchFaceService");
        }
    }
}
