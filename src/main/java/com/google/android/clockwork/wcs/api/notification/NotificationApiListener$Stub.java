/*
 * Receives one-way notification-stream events for a local NotificationApiListener.
 * dispatchTransaction takes codes 1 to 6, rebuilds each argument with the CREATOR of its type or
 * with readInt, and calls the matching method. No case writes to reply. asInterface lets a holder
 * of a subscriber's binder get back a NotificationApiListener to push these events through.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.service.notification.NotificationListenerService;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of NotificationApiListener: reads each call in the order NotificationApiListener$Stub$Proxy writes it. */
public abstract class NotificationApiListener$Stub extends BaseStub implements NotificationApiListener {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.notification.NotificationApiListener";

  /**
   * Codes 1 to 6 must agree with the literal numbers in NotificationApiListener$Stub$Proxy. A
   * mismatch would send, say, a count update into onNotificationRankingUpdated, whose CREATOR
   * would then misread the bytes.
   */
  static final int TRANSACTION_onNotificationChange = 1;
  static final int TRANSACTION_onNotificationCountChange = 2;
  static final int TRANSACTION_onNotificationRankingUpdated = 3;
  static final int TRANSACTION_onInterruptionFilterChanged = 4;
  static final int TRANSACTION_onListenerHintsChanged = 5;
  static final int TRANSACTION_onLocalNotificationsInitialized = 6;

  public NotificationApiListener$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static NotificationApiListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof NotificationApiListener) {
      return (NotificationApiListener) iin;
    }
    return new NotificationApiListener$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onNotificationChange:
        {
          // Each parcelable is read with the CREATOR of the exact type the proxy writes for this
          // code; another type's CREATOR would not line up with the bytes.
          StreamChangeEvent streamChangeEvent = (StreamChangeEvent) Codecs.createParcelable(data, StreamChangeEvent.CREATOR);
          enforceNoDataAvail(data);
          onNotificationChange(streamChangeEvent);
          return true;
        }
      case TRANSACTION_onNotificationCountChange:
        {
          NotificationCountData notificationCountData = (NotificationCountData) Codecs.createParcelable(data, NotificationCountData.CREATOR);
          enforceNoDataAvail(data);
          onNotificationCountChange(notificationCountData);
          return true;
        }
      case TRANSACTION_onNotificationRankingUpdated:
        {
          // RankingMap is rebuilt with the CREATOR of the platform's
          // NotificationListenerService.RankingMap.
          NotificationListenerService.RankingMap rankingMap = (NotificationListenerService.RankingMap) Codecs.createParcelable(data, NotificationListenerService.RankingMap.CREATOR);
          enforceNoDataAvail(data);
          onNotificationRankingUpdated(rankingMap);
          return true;
        }
      case TRANSACTION_onInterruptionFilterChanged:
        {
          // Read raw and handed on as is, with no range check here.
          int interruptionFilter = data.readInt();
          enforceNoDataAvail(data);
          onInterruptionFilterChanged(interruptionFilter);
          return true;
        }
      case TRANSACTION_onListenerHintsChanged:
        {
          int listenerHints = data.readInt();
          enforceNoDataAvail(data);
          onListenerHintsChanged(listenerHints);
          return true;
        }
      case TRANSACTION_onLocalNotificationsInitialized:
        {
          // Code 6 has no arguments, so nothing is read and no leftover-data check runs before the
          // call.
          onLocalNotificationsInitialized();
          return true;
        }
      default:
        {
          // Unknown codes get false with data left unread.
          return false;
        }
    }
  }
}
