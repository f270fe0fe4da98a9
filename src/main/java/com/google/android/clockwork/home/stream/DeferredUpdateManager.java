package com.google.android.clockwork.home.stream;

/**
 * Implementers can defer stream item updates.
 */
public interface DeferredUpdateManager {
    /**
     * Checks if an update should be deferred.
     *
     * @param updateRunnableForWhenUpdateBecomesTemporarilySafe A runnable which performs the update.
     * @return true if the update should be deferred.
     */
    boolean shouldDeferUpdate(final Runnable updateRunnableForWhenUpdateBecomesTemporarilySafe);
}
