package com.google.android.clockwork.common.stream.notificationcollector;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * The listener for behaviors to be taken as notifications are posted or removed.
 */
public interface NotificationCollectorListener {

  /**
   * Responds to a new {@code android.service.notification.StatusBarNotification} being posted to
   * the platform.
   */
  void onNotificationPosted(StatusBarNotification sbn);

  /**
   * Responds to a new {@code android.service.notification.StatusBarNotification} being posted to
   * the platform, together with its {@code ranking}.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  void onNotificationPosted(
      StatusBarNotification sbn, NotificationListenerService.Ranking ranking);

  /**
   * Responds to a {@code android.service.notification.StatusBarNotification} being removed
   * from the platform.
   */
  void onNotificationRemoved(StatusBarNotification sbn);

  /**
   * Responds to the receiving of a list of {@code StatusBarNotifications}.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  void onInitialNotifications(
      StatusBarNotification[] notifications, NotificationListenerService.Ranking[] ranking);

  /**
   * Responds to a change in the user's interruption filter.
   *
   * @param interruptionFilter The new interruption filter for the user.
   */
  void onInterruptionFilterChanged(int interruptionFilter);
}
