package com.google.android.clockwork.settings;

import android.database.ContentObserver;

/**
 * Holds the content observer registered for changes to the content behind a uri.
 */
public final class SettingsContentResolver$Subscription {

    public final SettingsContentResolver settingsContentResolver;
    public final ContentObserver contentObserver;

    /**
     * Package-private so only subscribe creates one; it pairs the observer with the resolver it
     * was registered through.
     */
    SettingsContentResolver$Subscription(SettingsContentResolver settingsContentResolver,
            ContentObserver contentObserver) {
        this.settingsContentResolver = settingsContentResolver;
        this.contentObserver = contentObserver;
    }
}
