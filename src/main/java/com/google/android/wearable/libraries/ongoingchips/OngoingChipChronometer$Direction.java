package com.google.android.wearable.libraries.ongoingchips;

/**
 * Which way a chip's chronometer runs. Its style is what {@link OngoingChipChronometer#style}
 * holds: -1 counts down to the base time, 1 counts up from it.
 */
public enum OngoingChipChronometer$Direction {
    COUNT_UP(1),
    COUNT_DOWN(-1);

    public final int style;

    OngoingChipChronometer$Direction(int style) {
        this.style = style;
    }
}
