/*
 * Drag client that runs when a drag starts. It marks the gesture as no longer a possible tap, then
 * sends a touch-cancel to the watch face at the rounded start point, stamped with the current
 * uptime.
 */
package com.google.android.clockwork.home.module.watchface;

import android.os.SystemClock;

import com.google.android.clockwork.home.gesture.SimpleDragClient;

final class WatchFaceGestureRecognizer$1 extends SimpleDragClient {
    private final WatchFaceGestureRecognizer recognizer;

    WatchFaceGestureRecognizer$1(WatchFaceGestureRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public final void onDragStart(float startX, float startY) {
        recognizer.couldBeTap = false;
        recognizer.watchFaceController.sendWallpaperTouchEvent("android.wallpaper.touch_cancel", Math.round(startX), Math.round(startY), SystemClock.uptimeMillis());
    }
}
