/*
 * Hands out a UriSubscription for a settings URI; DefaultSettingsCache implements it.
 */
package com.google.android.clockwork.settings;

import android.net.Uri;

public interface SettingsCache {
    SettingsCache$UriSubscription subscribe(final Uri uri);
}
