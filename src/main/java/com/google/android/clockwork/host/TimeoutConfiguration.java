package com.google.android.clockwork.host;

import android.content.Context;

import com.google.android.clockwork.common.logging.CwEventLogger;

/** The strategy for configuring timeout behaviour. */
interface TimeoutConfiguration {
  /** Should {@link WearableHostUtil} apply a 10 minute timeout to callbacks and awaits. */
  boolean shouldApplyGlobalTimeout();

  /** Should {@link WearableHostUtil} honour timeouts specified by the caller. */
  boolean honourSpecifiedTimeouts();

  /** Should {@link WearableHostUtil} display a notification if it takes too long on GMScore. */
  boolean shouldShowBugreportNotificationForLongAwaits();

  AwaitCounters getCountersForLogging();

  /**
   * May return null, which turns off counting.
   */
  CwEventLogger getLogger();

  /**
   * Used only for the bugreport notification, so it may be null while that flag is false.
   */
  Context getAppContext();
}
