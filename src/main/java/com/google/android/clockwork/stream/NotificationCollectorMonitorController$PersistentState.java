/*
 * Wraps the shared preferences where the monitor keeps timestamps that must outlive the process,
 * such as the app update time recorded at its last forced reboot.
 */
package com.google.android.clockwork.stream;

import android.content.SharedPreferences;
import android.os.StrictMode;

import com.google.android.clockwork.common.concurrent.CwStrictMode;

/** Helper class for the persistent preferences used by the reboot behavior. */
public final class NotificationCollectorMonitorController$PersistentState {
    public final SharedPreferences sharedPreferences;

    NotificationCollectorMonitorController$PersistentState(SharedPreferences sharedPreferences) {
      this.sharedPreferences = sharedPreferences;
    }

    final void setPreference(String key, long value) {
      SharedPreferences.Editor editor;
      // commit() writes to disk synchronously, so StrictMode disk writes are allowed for the call.
      // The previous policy is restored in finally even if the write throws.
      StrictMode.ThreadPolicy policy = CwStrictMode.allowDiskWrites();
      try {
        editor = this.sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
      } finally {
        CwStrictMode.restoreStrictMode(policy);
      }
    }
}
