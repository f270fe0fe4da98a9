/*
 * Wraps shared preferences. Callers read directly from the exposed preferences, while long values
 * are written through setPreference.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import android.content.SharedPreferences;
import android.os.StrictMode;

import com.google.android.clockwork.common.concurrent.CwStrictMode;

/** Wrapper around shared preferences. */
public final class DefaultPersistentState {
    public final SharedPreferences sharedPreferences;

    public final void setPreference(String string, long value) {
        // commit() writes to disk synchronously, so disk writes are allowed only for this call.
        // The finally block restores the previous thread policy even if the write throws.
        StrictMode.ThreadPolicy allowDiskWrites = CwStrictMode.allowDiskWrites();
        try {
            SharedPreferences.Editor edit = this.sharedPreferences.edit();
            edit.putLong(string, value);
            edit.commit();
        } finally {
            CwStrictMode.restoreStrictMode(allowDiskWrites);
        }
    }

    public DefaultPersistentState(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
