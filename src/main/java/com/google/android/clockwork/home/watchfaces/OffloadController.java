/*
 * Declares the calls for ambient entry and exit, for sending, clearing or invalidating a
 * WatchFaceDecomposition, for pushing complication data and a status overlay view, and for
 * registering a TwmCancelListener. The boolean queries report support, readiness and ambient
 * state.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.complications.ComplicationData;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.view.View;

public interface OffloadController {
    void clearComplicationData();

    void clearDecomposition();

    /**
     * The returned boolean and whether the Runnable runs depend on the implementation. The empty
     * one returns false and never runs it.
     */
    boolean enterAmbient(Runnable runnable);

    void enterTWM(WatchFaceDecomposition watchFaceDecomposition);

    void exitAmbient();

    void invalidateDecomposition();

    void invalidateTimeDependentComplications();

    boolean isInAmbientAndOffloadable();

    boolean isOffloadSupported();

    boolean readyToOffload();

    /**
     * The outcome is reported through the SidekickManagerAsync$Callback.
     */
    void sendDecomposition(WatchFaceDecomposition watchFaceDecomposition, SidekickManagerAsync$Callback callback);

    void setTwmCancelListener(OffloadController$TwmCancelListener twmCancelListener);

    void updateComplicationData(int complicationId, ComplicationData complicationData);

    void updateStatusOverlay(View view);
}
