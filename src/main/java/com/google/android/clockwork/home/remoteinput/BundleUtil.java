package com.google.android.clockwork.home.remoteinput;

import android.util.Log;

import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.home.offbody.CombinedOffBodyDetector;

/**
 * Forwards the LLOB detector's off-body state changes to the combined detector as source 0 (the AR
 * detector's callback uses source 1).
 */
public final class BundleUtil implements OffBodyDetector$OffBodyCallback {
    private final CombinedOffBodyDetector detector;

    public BundleUtil(CombinedOffBodyDetector detector) {
        this.detector = detector;
    }

    @Override
    public final void offBodyStateChange(boolean isOffBody) {
        if (Log.isLoggable("CombinedOffBodyDetector", Log.DEBUG)) {
            Log.d("CombinedOffBodyDetector", "Sending LLOB off-body event");
        }
        detector.sendOffBodyStateChange(isOffBody, 0);
    }
}
