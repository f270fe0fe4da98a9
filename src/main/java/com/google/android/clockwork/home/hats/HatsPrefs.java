/*
 * Keeps the survey opt-out flag and a dismissal counter in a SharedPreferences file wrapped under
 * the name "HatsPrefs". Instances are obtained through INSTANCE. onDismiss counts notification
 * dismissals and turns into an implicit opt-out when the count reaches two.
 */
package com.google.android.clockwork.home.hats;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

public final class HatsPrefs {
   public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
      public final Object createNewInstance(Context context) {
         return new HatsPrefs(CwPrefs.wrap(context, "HatsPrefs"), (MonotoneClock)DefaultClock.INSTANCE.get(context));
      }
   }, "HatsPrefs");
   public final SharedPreferences prefs;
   public final MonotoneClock clock;


   HatsPrefs(SharedPreferences prefs, MonotoneClock clock) {
      this.prefs = prefs;
      this.clock = clock;
   }

   public final void setOptOutStatus(boolean isOptedOut) {
      // apply queues the write and returns without waiting for it to reach disk.
      prefs.edit().putBoolean("opt_out", isOptedOut).apply();
   }

   public final boolean isUserOptedOut() {
      return this.prefs.getBoolean("opt_out", false);
   }

   /**
    * Trace from a stored count of 0: the first dismiss stores 1. The second dismiss reaches 2,
    * sets opt-out, logs the reason as an implicit opt-out and resets the count to 0.
    */
   final void onDismiss(HatsLogger logger, String reason) {
      int dismissCount = this.prefs.getInt("notification_dismiss_count", 0);
      if(Log.isLoggable("HatsPrefs", Log.DEBUG)) {
         Log.d("HatsPrefs", (new StringBuilder(42)).append("onDismiss, prev dismiss count: ").append(dismissCount).toString());
      }

      ++dismissCount;
      if(dismissCount >= 2) {
         this.setOptOutStatus(true);
         logger.logUserOptOut("implicit", reason);
         this.prefs.edit().putInt("notification_dismiss_count", 0).apply();
      } else {
         this.prefs.edit().putInt("notification_dismiss_count", dismissCount).apply();
      }

   }
}
