/*
 * Carries a WatchFaceController so it can be handed to an OffloadController through
 * setTwmCancelListener.
 */
package com.google.android.clockwork.home.watchfaces;

public final class OffloadController$TwmCancelListener {
    public final WatchFaceController controller;

    OffloadController$TwmCancelListener(WatchFaceController watchFaceController) {
        this.controller = watchFaceController;
    }
}
