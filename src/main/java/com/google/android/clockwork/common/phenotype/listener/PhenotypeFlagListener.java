package com.google.android.clockwork.common.phenotype.listener;

/**
 * Called when Phenotype flag values change; registered through PhenotypeFlagListenerRegistry.
 */
public interface PhenotypeFlagListener {
    void onPhenotypeFlagsChanged();
}
