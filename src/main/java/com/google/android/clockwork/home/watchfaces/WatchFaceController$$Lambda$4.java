/*
 * Runnable that starts a WatchFaceInfo's intent from the controller's activity, holding
 * activityLock as hideWatchFace and showWatchFace do when they read activity.
 */
package com.google.android.clockwork.home.watchfaces;

public final class WatchFaceController$$Lambda$4 implements Runnable {

    private final WatchFaceController controller;
    private final WatchFaceInfo info;

    public WatchFaceController$$Lambda$4(WatchFaceController watchFaceController, WatchFaceInfo watchFaceInfo) {
        this.controller = watchFaceController;
        this.info = watchFaceInfo;
    }

    @Override
    public final void run() {
        synchronized (this.controller.activityLock) {
            this.controller.activity.startActivity(this.info.getIntent());
        }
    }
}
