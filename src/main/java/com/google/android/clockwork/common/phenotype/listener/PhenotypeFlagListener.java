package com.google.android.clockwork.common.phenotype.listener;

/**
 * Called when Phenotype flag values change; registered through PhenotypeFlagListenerRegistry.
 */
public interface PhenotypeFlagListener {
    void onPhenotypeFlagsChanged();

    /** Whether the change must be delivered on the main thread; by default it may come on any. */
    default boolean runOnMainThread() {
        return false;
    }
}
