package com.google.android.clockwork.home2.module.stream;

/**
 * A simple DestinationCalculator that cannot be configured at runtime and rounds to the nearest
 * multiple of the child size.
 */
@Deprecated
public final class UniformSnappingDestinationCalculator implements SnappingFlingerDestinationCalculator {
    public int mChildSize;
    public int mMax;
    public int mMin;

    @Override
    public final boolean shouldModifyDestination$514KIAAQ0(final int originalDestination) {
        // Destinations above mMax or already on a multiple are kept. mChildSize must be nonzero.
        return originalDestination <= mMax && originalDestination % mChildSize != 0;
    }

    @Override
    public final boolean shouldFling(int start) {
        return start <= mMax && start >= mMin;
    }

    @Override
    public final int getNewDestination$514KIAA90(final int originalDestination) {
        // With a child size of 100, 249 gives 200 and 250 gives 300.
        return Math.round(originalDestination / (float) mChildSize) * mChildSize;
    }
}
