package com.google.android.apps.wearable.mutedapps;

import android.content.SharedPreferences;

/**
 * Holds a log tag and the shared preferences backing a string map.
 */
public final class SharedPreferencesStringMap {

    /**
     * Both fields are set once at construction; prefs holds the map's entries.
     */
    public final String logTag;
    public final SharedPreferences prefs;

    /**
     * Constructs a new map over the given shared preferences.
     */
    public SharedPreferencesStringMap(String logTag, SharedPreferences prefs) {
        this.logTag = logTag;
        this.prefs = prefs;
    }
}
