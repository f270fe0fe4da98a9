package com.google.android.clockwork.common.wearable.wearmaterial.time;

import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.function.LongSupplier;

/** The time source of a {@link WearTimeText}: the wall-clock time of the given clock. */
public final class WearTimeText$$ExternalSyntheticLambda1 implements LongSupplier {
    private final MonotoneClock clock;

    public WearTimeText$$ExternalSyntheticLambda1(MonotoneClock clock) {
        this.clock = clock;
    }

    @Override
    public final long getAsLong() {
        return clock.getCurrentTimeMs();
    }
}
