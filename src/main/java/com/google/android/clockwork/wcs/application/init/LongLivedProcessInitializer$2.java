/*
 * Named runnable that records the first boot time only once. It builds a BootTimeStore over home
 * preferences and the initializer's clock, then writes the current time under
 * first_boot_timestamp_ms only if that key is absent.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.phenotype.registration.BootTimeStore;

final class LongLivedProcessInitializer$2 extends AbstractCwRunnable {
    final Context val$context;
    final LongLivedProcessInitializer this$0;

    public LongLivedProcessInitializer$2(LongLivedProcessInitializer longLivedProcessInitializer, Context context) {
        super("BootTimeStoreRecordBootTime");
        this.this$0 = longLivedProcessInitializer;
        this.val$context = context;
    }

    @Override
    public final void run() {
        Context context = this.val$context;
        BootTimeStore bootTimeStore = new BootTimeStore((SharedPreferences) HomePrefs.INSTANCE.get(context), (MonotoneClock) this.this$0.clock.get());
        // The contains check keeps the earliest value, so later runs leave the stored timestamp as
        // it was first written.
        if (!bootTimeStore.prefs.contains("first_boot_timestamp_ms")) {
            // apply writes asynchronously, so run can return before the value reaches storage.
            bootTimeStore.prefs.edit().putLong("first_boot_timestamp_ms", bootTimeStore.clock.getCurrentTimeMs()).apply();
        }
    }
}
