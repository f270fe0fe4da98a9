package com.google.android.clockwork.stream.watch;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.stream.InterruptionFilterController;
import com.google.android.clockwork.stream.StreamManagerService;

/**
 * {@link StreamManagerService} for the watch.
 */
@UsedByReflection
public class WatchStreamManagerService extends StreamManagerService {

    /**
     * Returns the watch's implementation of the {@link StreamAlertingRegulator}.
     */
    @Override
    protected final ExtrinsicAlertingFilter getFilter() {
        // The regulator is built first because it serves as both the filter returned here and the
        // callback for interruption filter changes.
        StreamAlertingRegulator streamAlertingRegulator = new StreamAlertingRegulator(this);

        // Listen for Interruption Filter changes
        InterruptionFilterController interruptionFilterController =
                new InterruptionFilterController(this);
        interruptionFilterController.setCallback(streamAlertingRegulator);

        // Update the regulator once with the current interruption filter
        streamAlertingRegulator.currentInterruptionFilter =
                interruptionFilterController.notificationManager.getCurrentInterruptionFilter();

        // Start listening for off-body state changes in the alerting filter.
        OffBodyAlertingFilter offBodyAlertingFilter = streamAlertingRegulator.offBodyAlertingFilter;
        // Without an off-body detector, no off-body registration happens and the filter gets no
        // off-body updates.
        if (offBodyAlertingFilter.offBodyDetector != null) {
            offBodyAlertingFilter.offBodyDetector.registerOffBodyDetection(
                    new OffBodyAlertingFilterCallback(offBodyAlertingFilter));
        }
        // Returned after setup, so callers get a regulator that already has its listeners
        // attached.
        return streamAlertingRegulator;
    }
}
