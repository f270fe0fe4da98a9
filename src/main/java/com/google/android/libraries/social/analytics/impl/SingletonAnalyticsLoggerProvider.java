/*
 * Lazily creates one AnalyticsLogger through an inner AnalyticsLoggerProvider and returns that
 * same instance from every later get call, using double-checked locking so only the first calls
 * take the lock.
 */
package com.google.android.libraries.social.analytics.impl;

import com.google.android.libraries.social.analytics.AnalyticsLogger;

import javax.inject.Provider;

public final class SingletonAnalyticsLoggerProvider implements Provider {
    /**
     * Volatile, so threads that skip the lock still see a fully built logger once another thread
     * has published it.
     */
    private volatile AnalyticsLogger analyticsLogger;
    private final AnalyticsLoggerProvider analyticsLoggerProvider;

    public SingletonAnalyticsLoggerProvider(Provider eventHandlersProvider) {
        this.analyticsLoggerProvider = new AnalyticsLoggerProvider(eventHandlersProvider);
    }

    private final AnalyticsLogger getAnalyticsLogger() {
        AnalyticsLogger analyticsLogger;
        if (this.analyticsLogger == null) {
            synchronized (this) {
                // Checked again under the lock, because another thread may have created the logger
                // while this one waited.
                if (this.analyticsLogger == null) {
                    this.analyticsLogger = (AnalyticsLogger) this.analyticsLoggerProvider.get();
                }
            }
        }
        analyticsLogger = this.analyticsLogger;
        return analyticsLogger;
    }

    public final Object get() {
        return getAnalyticsLogger();
    }
}
