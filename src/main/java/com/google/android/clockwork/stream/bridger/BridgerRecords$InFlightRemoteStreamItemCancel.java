/*
 * Pairs a stream item id with the elapsed time at which this cancel record was made, so its age
 * can be checked later.
 */
package com.google.android.clockwork.stream.bridger;

import android.os.SystemClock;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

public final class BridgerRecords$InFlightRemoteStreamItemCancel
{
    public final StreamItemIdAndRevision streamItemId;
    public final long timestampMs;

    public BridgerRecords$InFlightRemoteStreamItemCancel(final StreamItemIdAndRevision streamItemId) {
        this.streamItemId = streamItemId;
        // Elapsed realtime counts milliseconds since boot, including sleep, and wall-clock changes
        // do not affect it.
        this.timestampMs = SystemClock.elapsedRealtime();
    }
}
