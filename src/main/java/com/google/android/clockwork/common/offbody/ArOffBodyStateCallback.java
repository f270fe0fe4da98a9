/*
 * Forwards state changes to the detector's current offBodyCallback, logging each one at debug
 * level.
 */
package com.google.android.clockwork.common.offbody;

import android.util.Log;

public final class ArOffBodyStateCallback {
    final ArOffBodyDetector detector;

    public ArOffBodyStateCallback(ArOffBodyDetector arOffBodyDetector) {
        this.detector = arOffBodyDetector;
    }

    public final void onStateChange(boolean isOffBody) {
        if (Log.isLoggable("ArOffBodyDetector", Log.DEBUG)) {
            // 21 fits the 16-character prefix plus "false" (5 characters).
            StringBuilder sb = new StringBuilder(21);
            sb.append("onStateChange : ");
            sb.append(isOffBody);
            Log.d("ArOffBodyDetector", sb.toString());
        }
        OffBodyDetector$OffBodyCallback offBodyCallback = this.detector.offBodyCallback;
        if (offBodyCallback != null) {
            // Inverts the flag: off-body true is passed on as on-body false. A null callback drops
            // the event.
            offBodyCallback.offBodyStateChange(!isOffBody);
        }
    }
}
