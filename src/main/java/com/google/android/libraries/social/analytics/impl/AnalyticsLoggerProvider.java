/*
 * Factory that builds a new AnalyticsLogger around the event-handler provider on each get call;
 * the singleton provider wraps it to reuse one instance.
 */
package com.google.android.libraries.social.analytics.impl;

import com.google.android.libraries.social.analytics.AnalyticsLogger;

import javax.inject.Provider;

public final class AnalyticsLoggerProvider implements Provider {
    private final Provider eventHandlersProvider;

    public AnalyticsLoggerProvider(Provider eventHandlersProvider) {
        this.eventHandlersProvider = eventHandlersProvider;
    }

    public final Object get() {
        return new AnalyticsLogger(this.eventHandlersProvider);
    }
}
