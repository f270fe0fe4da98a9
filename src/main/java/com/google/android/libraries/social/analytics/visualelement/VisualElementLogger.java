/*
 * Holds the CachedAnalyticsLoggerProvider that ImpressionLogger reaches through its
 * visualElementLogger field, and adds no behavior of its own.
 */
package com.google.android.libraries.social.analytics.visualelement;

import com.google.android.libraries.social.analytics.aosp.CachedAnalyticsLoggerProvider;

public final class VisualElementLogger {
    public final CachedAnalyticsLoggerProvider cachedAnalyticsLoggerProvider;

    public VisualElementLogger(CachedAnalyticsLoggerProvider cachedAnalyticsLoggerProvider) {
        this.cachedAnalyticsLoggerProvider = cachedAnalyticsLoggerProvider;
    }
}
