/*
 * Turns each stream database event into a notification count summary and sends it to every
 * registered remote NotificationApiListener. It reads the ordered top-level item IDs, the unread
 * count and the first-item-unread flag from the event, and builds one NotificationCountData per
 * listener. A failed call to one client is logged and the loop moves on to the rest.
 */
package com.google.android.clockwork.wcs.service.notification;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.wcs.api.notification.NotificationApiListener;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;

final class WcsStreamDatabaseListener implements StreamDatabaseListener {
  private static final String TAG = "WcsStreamDatabaseListener";

  /**
   * The lock for broadcasts, because a RemoteCallbackList allows only one
   * beginBroadcast/finishBroadcast pair at a time.
   */
  private final RemoteCallbackList notificationApiListeners;

  public WcsStreamDatabaseListener(RemoteCallbackList listeners) {
    notificationApiListeners = listeners;
  }

  @Override
  public void onStreamDatabaseEvent(StreamDatabaseEvent event) {
    LogUtil.logDOrNotUser(TAG, "Notifying SysUI notification listener");
    synchronized (notificationApiListeners) {
      final int N = notificationApiListeners.beginBroadcast();
      // Walks the broadcast snapshot from index N-1 down to 0, and each index is visited once.
      for (int i = N - 1; i >= 0; i--) {
        try {
          final NotificationApiListener listener =
              (NotificationApiListener) notificationApiListeners.getBroadcastItem(i);
          // The builder is rebuilt for each listener, but each gets the same values from the same
          // event.
          final NotificationCountData.Builder builder = NotificationCountData.newBuilder();
          // The total is the number of ordered top-level item IDs. For example, five items with
          // two unread give total 5 and unread 2.
          builder.setTotalCount(((StreamDatabaseEventImpl) event).orderedTopLevelItemIds.size());
          builder.setUnreadCount(((StreamDatabaseEventImpl) event).numUnreadItems);
          builder.setFirstUnread(((StreamDatabaseEventImpl) event).firstItemUnread);
          listener.onNotificationCountChange(builder.build());
        } catch (RemoteException e) {
          LogUtil.logW(TAG, e, "Failed to notify WCS client on notification changes.");
        }
      }
      // Releases the snapshot taken by beginBroadcast, and is needed before the next broadcast can
      // begin.
      notificationApiListeners.finishBroadcast();
    }
  }
}
