/*
 * Immutable record of one delivered on-body flag, the numeric source that sent it, and the clock
 * time at which it was handled.
 */
package com.google.android.clockwork.common.offbody;

public final class CombinedOffBodyDetector$OffBodyEvent {
        public final boolean onBody;
        public final int source;
        public final long timestampMs;

        public CombinedOffBodyDetector$OffBodyEvent(boolean onBody, int source, long timestampMs) {
            this.source = source;
            this.onBody = onBody;
            this.timestampMs = timestampMs;
        }
    }
