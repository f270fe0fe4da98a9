package com.google.android.clockwork.home.alerting;

import android.content.Context;

/**
 * Holds the context used to create AccessibilityEvents.
 */
public final class StreamVibrator$AccessibilityEventFactory {
    /**
     * Passed to the item data when it builds its accessibility event.
     */
    public final Context context;

    StreamVibrator$AccessibilityEventFactory(Context context) {
        this.context = context;
    }
}
