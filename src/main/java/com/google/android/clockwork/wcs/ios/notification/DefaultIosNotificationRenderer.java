/*
 * Holds what the iOS notification renderer needs, with the clock and context checked for null at
 * construction. It also holds a thread-safe request-code counter, and getGroupKeyPrefix builds the
 * grouping key for a record's app.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.content.Context;

import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.wcs.ios.notification.icon.IosNotificationAppIconProvider;
import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The default WCS iOS Notification renderer.
 */
public final class DefaultIosNotificationRenderer {

  /**
   * Starts at 0 and can be incremented from several threads without a lock.
   */
  public final AtomicInteger requestCodeId = new AtomicInteger();

  public final MonotoneClock clock;
  public final PendingIntentFactory pendingIntentFactory;
  public final IosNotificationAppIconProvider appIconProvider;
  public final Context context;
  public final MyPackageName packageName;

  public DefaultIosNotificationRenderer(MonotoneClock clock,
      PendingIntentFactory pendingIntentFactory, IosNotificationAppIconProvider appIconProvider,
      Context context, MyPackageName packageName) {
    Preconditions.checkNotNull(clock);
    this.clock = clock;
    this.pendingIntentFactory = pendingIntentFactory;
    this.appIconProvider = appIconProvider;
    Preconditions.checkNotNull(context);
    this.context = context;
    this.packageName = packageName;
  }

  /**
   * Gets a prefix for notifications grouping operation.
   */
  public static String getGroupKeyPrefix(IosNotificationRecord record) {
    // Appends ":" to the record's bundle ID, so "com.apple.Maps" gives "com.apple.Maps:". The cast
    // needs a record of the $AutoValue_IosNotificationRecord type, and a null bundleId throws.
    return (($AutoValue_IosNotificationRecord) record).bundleId.concat(":");
  }

  /** Holds the context used to create PendingIntents. */
  public static final class PendingIntentFactory {
    public final Context context;

    public PendingIntentFactory(Context context) {
      this.context = context;
    }
  }

}
