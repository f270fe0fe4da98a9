/*
 * Declares the six one-way events a notification-stream subscriber receives;
 * NotificationApiListener$Stub numbers them 1 to 6 in this declaration order.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.os.IInterface;
import android.os.RemoteException;

import android.service.notification.NotificationListenerService;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

/**
 * Listener of a NotificationApi subscriber: the service calls it one-way on each notification, count, ranking, filter or hint change.
 */
public interface NotificationApiListener extends IInterface {
  void onNotificationChange(StreamChangeEvent streamChangeEvent) throws RemoteException;

  void onNotificationCountChange(NotificationCountData notificationCountData) throws RemoteException;

  void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) throws RemoteException;

  /**
   * interruptionFilter and listenerHints travel as plain ints, written and read unchanged by the
   * proxy and stub.
   */
  void onInterruptionFilterChanged(int interruptionFilter) throws RemoteException;

  void onListenerHintsChanged(int listenerHints) throws RemoteException;

  void onLocalNotificationsInitialized() throws RemoteException;
}
