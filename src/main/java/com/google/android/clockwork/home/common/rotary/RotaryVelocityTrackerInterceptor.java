package com.google.android.clockwork.home.common.rotary;

import android.view.VelocityTracker;

/**
 * Holds the velocity tracker that rotary scroll handlers feed with synthetic touch events, to
 * measure the speed of a rotary scroll. The tracker is obtained on first use.
 */
public final class RotaryVelocityTrackerInterceptor {
    public VelocityTracker velocityTracker;

    /** Ends tracking: the tracker is released, and the next rotary scroll obtains a new one. */
    public final void end() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
