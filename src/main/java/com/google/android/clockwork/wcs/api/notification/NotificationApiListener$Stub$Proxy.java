/*
 * Forwards notification-stream events to a remote NotificationApiListener, one one-way transaction
 * per method with codes 1 to 6 in declaration order. The change event, the count data and the
 * ranking map go through Codecs.writeParcelable, while the interruption filter and listener hints
 * go as plain ints. No method waits for or reads a reply.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.service.notification.NotificationListenerService;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of NotificationApiListener: writes each call in the order NotificationApiListener$Stub reads it, with the same codes. Calls are one-way. */
public class NotificationApiListener$Stub$Proxy extends BaseProxy implements NotificationApiListener {
  public NotificationApiListener$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.notification.NotificationApiListener");
  }

  @Override
  public void onNotificationChange(StreamChangeEvent streamChangeEvent) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The payload follows the interface token with nothing after it, which is all the stub reads
    // for code 1 before its leftover-data check.
    Codecs.writeParcelable(data, streamChangeEvent);
    transactOneway(1, data);
  }

  @Override
  public void onNotificationCountChange(NotificationCountData notificationCountData) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, notificationCountData);
    transactOneway(2, data);
  }

  @Override
  public void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, rankingMap);
    transactOneway(3, data);
  }

  @Override
  public void onInterruptionFilterChanged(int interruptionFilter) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Written raw with writeInt and read back with readInt, so any int value arrives unchanged,
    // negative ones included.
    data.writeInt(interruptionFilter);
    transactOneway(4, data);
  }

  @Override
  public void onListenerHintsChanged(int listenerHints) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(listenerHints);
    transactOneway(5, data);
  }

  @Override
  public void onLocalNotificationsInitialized() throws RemoteException {
    // Only the interface token is sent; the stub reads no arguments for code 6.
    Parcel data = obtainAndWriteInterfaceToken();
    transactOneway(6, data);
  }
}
