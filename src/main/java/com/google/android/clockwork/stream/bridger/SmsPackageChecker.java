/*
 * Caches the default SMS package name from an AndroidNotificationApi, together with the
 * elapsedRealtime time of that lookup. The constructor fills the cache, and callers compare
 * getCacheAgeMs to their own threshold to decide when to call update.
 */
package com.google.android.clockwork.stream.bridger;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.clockwork.common.stream.internal.AndroidNotificationApi;
import com.google.android.clockwork.common.stream.internal.AndroidNotificationApiCompat;

/**
 * A class for determining whether a package is the device's default sms application.
 */
public final class SmsPackageChecker {
  private Context context;
  public String defaultSmsPackage;
  public long lastUpdateMs;
  private AndroidNotificationApi api;

  private SmsPackageChecker(Context context, AndroidNotificationApi api) {
    this.context = context;
    this.api = api;
    update();
  }

  public SmsPackageChecker(Context context) {
    this(context, AndroidNotificationApiCompat.IMPL);
  }

  final void update() {
    defaultSmsPackage = api.getDefaultSmsPackageName(context);
    lastUpdateMs = SystemClock.elapsedRealtime();
  }

  final long getCacheAgeMs() {
    // elapsedRealtime is monotonic, so wall-clock changes don't affect the age; a lookup at 10000
    // read at 70000 gives 60000.
    return SystemClock.elapsedRealtime() - lastUpdateMs;
  }
}
