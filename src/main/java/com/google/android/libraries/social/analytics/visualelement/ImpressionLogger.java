/*
 * Builds an ImpressionTracker for the context and decides whether a saved Bundle's impressed
 * element ids go into the tracker's set. The tracker takes a snapshot of the current
 * configuration, and the ids are restored only if that snapshot differs from the configuration
 * saved in the bundle. The VisualElementLogger is kept alongside for logging.
 */
package com.google.android.libraries.social.analytics.visualelement;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.android.libraries.social.analytics.visualelement.instrumentation.ImpressionTracker;

import java.util.ArrayList;

public final class ImpressionLogger {
    public final ImpressionTracker impressionTracker;
    public final VisualElementLogger visualElementLogger;

    public ImpressionLogger(Context context, Bundle bundle, VisualElementLogger visualElementLogger) {
        this.visualElementLogger = visualElementLogger;
        this.impressionTracker = new ImpressionTracker(context);
        ImpressionTracker impressionTracker = this.impressionTracker;
        // A null bundle, or one without the impressed-elements key, leaves the tracker's set
        // empty.
        if (bundle == null || !bundle.containsKey("impression_tracker_impressed_elements")) {
            // These messages appear only when debug logging is enabled for the
            // tag.
            if (Log.isLoggable("ImpressionTracker", Log.DEBUG)) {
                Log.d("ImpressionTracker", "No impression state to restore.");
            }
        } else {
            // Impressions are only carried over when the configuration changed since they were saved.
            Configuration previousConfiguration = (Configuration) bundle.getParcelable("impression_tracker_previous_config");
            // Configuration.compareTo returns 0 only when the two configurations match, so any
            // difference takes the restore branch.
            if (impressionTracker.currentConfiguration.compareTo(previousConfiguration) != 0) {
                ArrayList<Integer> impressedElements = bundle.getIntegerArrayList("impression_tracker_impressed_elements");
                // The saved ids are added to a set, so a repeated id ends up as one entry.
                impressionTracker.impressedVisualElements.addAll(impressedElements);
                if (Log.isLoggable("ImpressionTracker", Log.DEBUG)) {
                    Log.d("ImpressionTracker", "Impression state restored: configuration changed.");
                }
            } else if (Log.isLoggable("ImpressionTracker", Log.DEBUG)) {
                Log.d("ImpressionTracker", "Impression state cleared: configuration unchanged.");
            }
        }
    }
}
