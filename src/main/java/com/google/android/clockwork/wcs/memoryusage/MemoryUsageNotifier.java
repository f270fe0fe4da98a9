package com.google.android.clockwork.wcs.memoryusage;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

/** Notifies the user when Home's memory usage is larger than the threshold. */
public final class MemoryUsageNotifier {

  private static final String NOTIFICATION_TAG = "HomeHighMemoryUsage";

  private final DefaultWcsLogger wcsLogger;
  public final Context context;

  /** Enqueues a static notification. */
  public final void showNotification(String text) {
    // Null text fails before any system service lookup.
    Preconditions.checkNotNull(text);
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    // Without a notification manager, nothing is shown and nothing is counted.
    if (notificationManager != null) {
      notificationManager.notify(
          NOTIFICATION_TAG,
          0, // Do not show more than one notification at the same time.
          new Notification.Builder(context)
              .setContentTitle(context.getString(R.string.memoryusage_notification_title))
              .setContentText(text)
              .setSmallIcon(R.drawable.memoryusage_icon)
              .build());
      // This counts once per call, even when the notification replaces one that is already
      // showing.
      wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_HIGH_MEMORY_USAGE_NOTIFICATION);
    }
  }

  /**
   * Constructs an instance of {@link MemoryUsageNotifier}.
   *
   * @param context is used to send notifications
   */
  public MemoryUsageNotifier(Context context, DefaultWcsLogger wcsLogger) {
    this.context = context;
    Preconditions.checkNotNull(wcsLogger);
    this.wcsLogger = wcsLogger;
  }
}
