/*
 * Implements OffloadController with every method doing nothing. Each boolean query returns false,
 * and the Runnable and callback arguments are never invoked, so code that waits for them must not
 * expect them to fire with this implementation.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.complications.ComplicationData;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.view.View;

public final class OffloadControllerEmpty implements OffloadController {
    public final void clearComplicationData() {
    }

    public final void clearDecomposition() {
    }

    /**
     * Returns false without running the Runnable.
     */
    public final boolean enterAmbient(Runnable runnable) {
        return false;
    }

    public final void enterTWM(WatchFaceDecomposition watchFaceDecomposition) {
    }

    public final void exitAmbient() {
    }

    public final void invalidateDecomposition() {
    }

    public final void invalidateTimeDependentComplications() {
    }

    public final boolean isInAmbientAndOffloadable() {
        return false;
    }

    public final boolean isOffloadSupported() {
        return false;
    }

    public final boolean readyToOffload() {
        return false;
    }

    /**
     * Drops the decomposition, and the callback is never called.
     */
    public final void sendDecomposition(WatchFaceDecomposition watchFaceDecomposition, SidekickManagerAsync$Callback callback) {
    }

    public final void setTwmCancelListener(OffloadController$TwmCancelListener twmCancelListener) {
    }

    public final void updateComplicationData(int complicationId, ComplicationData complicationData) {
    }

    public final void updateStatusOverlay(View view) {
    }
}
