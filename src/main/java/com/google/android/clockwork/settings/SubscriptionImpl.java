/*
 * Pairs a DefaultSettingsContentResolver with the ContentObserver that its subscribe method
 * registered, as the handle subscribe returns.
 */
package com.google.android.clockwork.settings;

import android.database.ContentObserver;

final class SubscriptionImpl {
    private final DefaultSettingsContentResolver resolver;
    private final ContentObserver contentObserver;

    SubscriptionImpl(DefaultSettingsContentResolver resolver, ContentObserver contentObserver) {
        this.resolver = resolver;
        this.contentObserver = contentObserver;
    }
}
