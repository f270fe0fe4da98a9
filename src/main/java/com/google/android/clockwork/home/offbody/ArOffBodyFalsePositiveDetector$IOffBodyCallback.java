/*
 * Adapter that the false-positive logic calls with true for off-body; it logs the change and
 * forwards the inverted value to whatever OffBodyCallback the owning detector holds at that
 * moment, doing nothing when none is set.
 */
package com.google.android.clockwork.home.offbody;

import android.util.Log;

import com.google.android.clockwork.common.offbody.OffBodyDetector;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;

public final class ArOffBodyFalsePositiveDetector$IOffBodyCallback {
    private static final String TAG = "ArOffBodyDetector";

    private final ArOffBodyDetector offBodyDetector;

    ArOffBodyFalsePositiveDetector$IOffBodyCallback(ArOffBodyDetector offBodyDetector) {
        this.offBodyDetector = offBodyDetector;
    }

    public void onStateChange(boolean offBody) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onStateChange : " + offBody);
        }

        // Read on each call, so a callback cleared by unregistration stops delivery.
        OffBodyDetector$OffBodyCallback cb = offBodyDetector.offBodyCallback;
        if (cb != null) {
            // OffBodyCallback callback expects !(off-body) signal.
            cb.offBodyStateChange(!offBody);
        }
    }
}
