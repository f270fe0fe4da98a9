/*
 * Wraps a SharedPreferences instance together with the log tag "FriendlyAppNameMap", exposing both
 * as final fields.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import android.content.SharedPreferences;

public final class SharedPreferencesStringMap {
    public final String logTag = "FriendlyAppNameMap";
    public final SharedPreferences prefs;

    public SharedPreferencesStringMap(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }
}
