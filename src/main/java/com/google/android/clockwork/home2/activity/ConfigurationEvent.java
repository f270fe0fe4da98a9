package com.google.android.clockwork.home2.activity;

import android.content.res.Configuration;

/**
 * Bus event for notification of a configuration change.
 */
public final class ConfigurationEvent {
    /**
     * The new configuration passed to onConfigurationChanged, emitted synchronously on the bus.
     */
    public final Configuration configuration;

    ConfigurationEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
