/*
 * Carries the device Configuration object given to its constructor, held by reference with no copy
 * or check.
 */
package com.google.android.clockwork.home.events;

import android.content.res.Configuration;

/**
 * The configuration changed on the device.
 */
public final class ConfigurationEvent {

    public final Configuration configuration;

    public ConfigurationEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
