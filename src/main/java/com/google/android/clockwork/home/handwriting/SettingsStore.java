/*
 * Keeps two handwriting emoji values in the default shared preferences: a count of how often emoji
 * input was opened, and a string of most-recently-used entries.
 */
package com.google.android.clockwork.home.handwriting;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;

public final class SettingsStore {
    public final SharedPreferences mPreferences;

    public SettingsStore(Context context) {
        mPreferences = (SharedPreferences) CwPrefs.DEFAULT.get(context);
    }

    public final int getNumberOfTimesOpened() {
        return mPreferences.getInt("com.google.android.clockwork.input.handwriting.emoji_number_times_opened", 0);
    }

    /**
     * Reads the stored count (0 if unset) and writes that count plus one; apply() updates memory
     * at once and saves to disk in the background.
     */
    public final void incrementNumberOfTimesOpened() {
        mPreferences.edit().putInt("com.google.android.clockwork.input.handwriting.emoji_number_times_opened",
                getNumberOfTimesOpened() + 1).apply();
    }

    /**
     * Returns an empty string when nothing is stored; the format of the entries is left to
     * callers.
     */
    public final String getMruEntries() {
        return mPreferences.getString("com.google.android.clockwork.input.handwriting.emoji_mru_entries", "");
    }

    public final void putMruEntries(String mruEntries) {
        mPreferences.edit().putString("com.google.android.clockwork.input.handwriting.emoji_mru_entries", mruEntries).apply();
    }
}
