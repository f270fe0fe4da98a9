/*
 * Every callback shown here has an empty body, so registering this listener with a notification
 * collector takes events but changes nothing. It keeps no state, and its methods may be called in
 * any order.
 */
package com.google.android.clockwork.wcs.notification.distractionmode;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;

public final class DistractionModeNotifListener implements NotificationCollectorListener {

  @Override
  public void onInitialNotifications(StatusBarNotification[] notifications,
      NotificationListenerService.Ranking[] rankings) {}

  @Override
  public void onNotificationPosted(StatusBarNotification sbn) {}

  @Override
  public void onNotificationPosted(StatusBarNotification sbn,
      NotificationListenerService.Ranking ranking) {}

  @Override
  public void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) {}

  @Override
  public void onNotificationRemoved(StatusBarNotification sbn) {}

  @Override
  public void onListenerHintsChanged(int hints) {}

  @Override
  public void onInterruptionFilterChanged(int interruptionFilter) {}
}
