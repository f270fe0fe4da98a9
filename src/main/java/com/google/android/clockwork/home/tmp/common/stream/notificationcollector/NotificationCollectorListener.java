package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Interface for clients to the active {@link NotificationCollector}.
 *
 * Methods must be populated corresponding to calls from {@link CollectorController}.
 */
public interface NotificationCollectorListener {
  /**
   * Called when a notification is posted.
   */
  void onNotificationPosted(StatusBarNotification statusBarNotification);

  /**
   * Called when a notification, along with its ranking, is posted.
   */
  void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking);

  /**
   * Called when notification rankings are updated.
   */
  void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap);

  /**
   * Called when listener hints change.
   */
  void onListenerHintsChanged(int requestedHints);

  /**
   * Called when a notification is removed.
   */
  void onNotificationRemoved(StatusBarNotification statusBarNotification);

  /**
   * Called when the initial list of notifications are fetched.
   */
  void onInitialNotifications(
      StatusBarNotification[] statusBarNotifications, NotificationListenerService.Ranking[] rankings);

  /**
   * Called when interruption filter changes.
   */
  void onInterruptionFilterChanged(int interruptionFilter);
}
