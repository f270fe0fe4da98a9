/*
 * Keeps a copy of the context's configuration from when it was created, plus an ArraySet of
 * impressed element ids that ImpressionLogger fills from saved state.
 */
package com.google.android.libraries.social.analytics.visualelement.instrumentation;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.util.ArraySet;

import java.util.Set;

public final class ImpressionTracker {
    public final Configuration currentConfiguration;
    public final Set impressedVisualElements = new ArraySet();

    public ImpressionTracker(Context context) {
        // The copy constructor is used so that later changes to the resources' configuration do
        // not alter the snapshot used for comparison.
        this.currentConfiguration = new Configuration(context.getResources().getConfiguration());
    }
}
