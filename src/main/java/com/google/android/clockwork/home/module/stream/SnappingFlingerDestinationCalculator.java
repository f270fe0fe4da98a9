package com.google.android.clockwork.home.module.stream;

/**
 * Holds the values used to determine where views snap to after a fling.
 */
@Deprecated
public final class SnappingFlingerDestinationCalculator {
    /**
     * Size of a child.
     */
    public int childSize;

    /**
     * Min scroll.
     */
    public int min;

    /**
     * Max scroll.
     */
    public int max;
}
