/*
 * Factory that StreamTimeline.INSTANCE's lazy supplier uses to build the timeline for a Context,
 * with the MonotoneClock taken from DefaultClock's supplier for that same context.
 */
package com.google.android.clockwork.home.tmp.common.stream.timeline;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;

public final class StreamTimeline$$ExternalSyntheticLambda0 implements LazyContextSupplier$InstanceCreator {
    public static final StreamTimeline$$ExternalSyntheticLambda0 INSTANCE = new StreamTimeline$$ExternalSyntheticLambda0();

    private StreamTimeline$$ExternalSyntheticLambda0() {
    }

    @Override
    public final Object createNewInstance(Context context) {
        // The cast assumes DefaultClock supplies a MonotoneClock.
        return new StreamTimeline(((MonotoneClock) DefaultClock.INSTANCE.get(context)));
    }
}
