/*
 * Handles the boot-completed broadcast by starting the boot service while holding a wake lock. It
 * then broadcasts one of two multicore actions, chosen by a flag.
 */
package com.google.android.clockwork.wcs.application.boot;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter;
import com.google.android.clockwork.host.GKeys;

import dagger.Lazy;

public class BootCompletedReceiver extends Hilt_BootCompletedReceiver {
  public Lazy safeServiceStarterLazy;

  public final void onReceive(Context context, Intent intent) {
    inject(context);
    // A null intent or any other action is only logged. Injection runs before this check, so the
    // lazy field is set even on rejected calls.
    if (intent == null
        || !"android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
      LogUtil.logW("BootCompletedReceiver", "Invalid intent started BootCompletedReceiver: ".concat(String.valueOf(intent)));
      return;
    }
    ((SafeServiceStarter) safeServiceStarterLazy.get()).startWakefulService(context, new Intent().setClassName(context, "com.google.android.clockwork.wcs.application.boot.BootCompletedService"));
    // The flag is read on each accepted broadcast. Both actions are sent without a package, so any
    // receiver registered for them gets them.
    boolean booleanValue = ((Boolean) GKeys.ENABLE_MULTICORE_VIA_POWERHINT.retrieve())
        .booleanValue();
    context.sendBroadcast(booleanValue
            ? new Intent("com.google.android.wearable.home.action.ENABLE_MULTICORE")
            : new Intent("com.google.android.wearable.home.action.DISABLE_MULTICORE"));
  }
}
