/*
 * Handles the broadcast sent when a watch stream item for an iOS notification is dismissed. Under
 * the listener's lock it finds the record by the fingerprint extra, marks it deleted and asks the
 * phone to dismiss it too. An unknown fingerprint is only logged.
 */
package com.google.android.clockwork.home.ios.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;

final class IosNotificationListener$DeleteIntentBroadcastReceiver extends BroadcastReceiver {
  private final IosNotificationListener listener;

  IosNotificationListener$DeleteIntentBroadcastReceiver(IosNotificationListener iosNotificationListener) {
    super();
    this.listener = iosNotificationListener;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    listener.streamTimeline.add(StreamTimelineEventType.IOS_DELETE_INTENT_RECEIVED);
    synchronized (listener.lock) {
      String str = intent.getStringExtra("notification_fingerprint");
      NotificationRecord notificationRecord = (NotificationRecord) listener.fingerprintToRecord.get(str);
      if (notificationRecord != null) {
        // The record stays in the table with its deleted flag set, so a later re-send of the same
        // content is dismissed on the phone rather than shown again.
        NotificationRecord notification =
            notificationRecord.toBuilder().setDeleted(true).build();
        listener.fingerprintToRecord.put(str, notification);
        IosNotificationListener.dismissNotification(str, notificationRecord);
      } else {
        String str2 = String.valueOf(str);
        Log.w("IosNotificationL", str2.length() != 0 ? "Couldn't find deleted notification: ".concat(str2) : new String("Couldn't find deleted notification: "));
      }
    }
  }
}
