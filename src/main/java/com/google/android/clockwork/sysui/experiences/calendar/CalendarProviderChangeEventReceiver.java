/*
 * Handles calendar provider changes and the explicit update-notifications action. Each broadcast
 * logs a refresh metric, choosing the event from the action. Unless the flag is on and the
 * Calendar package is installed, it then refreshes event notifications on the background executor
 * under a short wake lock. For anything other than the explicit action, it also waits on the
 * notifier's future and runs a next-step callback on the UI executor once that future completes.
 */
package com.google.android.clockwork.sysui.experiences.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import unnamed.ApiKey;
import unnamed.CalendarNotificationContext;
import unnamed.DispatchRunnable;
import unnamed.EventNotificationUpdater;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.InjectingProviderChangeReceiver;
import unnamed.LogUtil;
import unnamed.NamedRunnable;
import unnamed.NextComponentCallback;
import unnamed.Provider2;
import unnamed.Provider3;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.Shim;
import unnamed.WearEvent;

public class CalendarProviderChangeEventReceiver extends InjectingProviderChangeReceiver {
  private static final String TAG = "CalendarEventReceiver";
  private static final String UPDATE_EVENT_NOTIFICATIONS =
      "com.google.android.wearable.action.UPDATE_EVENT_NOTIFICATIONS";

  /**
   * These providers are read only after injectOnce(context) has run at the start of onReceive.
   */
  public Provider2 syncerProvider;
  public Provider2 notifierProvider;
  public Provider2 metricsProvider;
  public Provider3 calendarPackageFlag;

  public CalendarProviderChangeEventReceiver() {}

  @Override
  public final void onReceive(Context context, Intent intent) {
    injectOnce(context);
    LogUtil.debugFormat(TAG, "Received intent with URI: %s", intent.getData());
    // Only the exact update action counts as explicit; every other action, including a null one,
    // is logged as a content provider refresh.
    WearEvent event =
        UPDATE_EVENT_NOTIFICATIONS.equals(intent.getAction())
            ? WearEvent.CALENDAR_REFRESH_FROM_EXPLICIT_INTENT
            : WearEvent.CALENDAR_REFRESH_FROM_CONTENT_PROVIDER;
    ((Shim) metricsProvider.get()).registerObserver(event);
    // With the flag on, the notification update is skipped when the Calendar package is installed.
    boolean calendarPackageFound = false;
    // With the flag off, the package is never looked up and the notification update always runs.
    if (((Boolean) calendarPackageFlag.get()).booleanValue()) {
      PackageManager packageManager = context.getPackageManager();
      try {
        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // calendarPackageFound false.
        packageManager.getPackageInfo("com.google.android.calendar", 0);
        LogUtil.verbose(TAG, "Calendar package found");
        calendarPackageFound = true;
      } catch (PackageManager.NameNotFoundException e) {
        LogUtil.debug(TAG, "Calendar package not found");
      }
    }
    if (!calendarPackageFound) {
      EventNotificationUpdater eventNotificationUpdater =
          new EventNotificationUpdater((CalendarNotificationContext) syncerProvider.get());
      Executor eventExecutor = ((ExecutorProvider) ExecutorManager.flags.get(context)).getBackgroundExecutor();
      PowerManager powerManager = (PowerManager) context.getSystemService(PowerManager.class);
      Preconditions.checkNotNull(powerManager);
      TimeUnit timeUnit = TimeUnit.MINUTES;
      // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen
      // may stay off.
      PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, "wake:CalendarEventReceiver");
      // Without reference counting, a single release frees the lock however many times it was
      // acquired, and the timeout of 1 minute (60,000 ms) ends it anyway.
      wakeLock.setReferenceCounted(false);
      wakeLock.acquire(timeUnit.toMillis(1L));
      eventExecutor.execute(
          new NamedRunnable(
              TAG,
              new DispatchRunnable(
                  wakeLock,
                  eventNotificationUpdater, 3)));
    }
    // The explicit update action stops after the notification refresh and never reaches the
    // next-step callback.
    if (!UPDATE_EVENT_NOTIFICATIONS.equals(intent.getAction())) {
      ListenableFuture future = ((ApiKey) notifierProvider.get()).getFuture();
      future.addListener(
          new NextComponentCallback(future, context),
          ((ExecutorProvider) ExecutorManager.flags.get(context)).getUiExecutor());
    }
  }
}
