package com.google.android.clockwork.home.offbody;

import android.os.IBinder;

/**
 * On-body detection binder interface.
 */
public interface OnBodyDetectionBinding
        extends IBinder {
    /** Requests on-body detection for the given sensor. */
    void register(int sensorType, long samplingPeriodNs, long maxReportLatencyNs);

    /** Removes the on-body detection request for the given sensor. */
    void unregister(int sensorType);
}
