package com.google.android.wearable.libraries.ongoingchips;

/**
 * Builds a running {@link OngoingChipChronometer}. Counting down uses endTimeMs as the base time,
 * counting up uses startTimeMs.
 */
public final class OngoingChipChronometer$Builder {
    public OngoingChipChronometer$Direction incrementDirection = OngoingChipChronometer$Direction.COUNT_UP;
    public long startTimeMs;
    public long endTimeMs;

    public final OngoingChipChronometer build() {
        long baseTime =
                incrementDirection == OngoingChipChronometer$Direction.COUNT_DOWN ? endTimeMs : startTimeMs;
        return new OngoingChipChronometer(incrementDirection.style, baseTime, startTimeMs, endTimeMs, true);
    }
}
