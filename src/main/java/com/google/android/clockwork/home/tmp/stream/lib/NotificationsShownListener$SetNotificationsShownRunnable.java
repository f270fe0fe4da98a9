/*
 * Runs on a background executor to tell the Android notification listener service that a batch of
 * notifications has been shown, passing the stored keys to setNotificationsShown.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.home.tmp.common.stream.internal.DefaultAndroidNotificationApi;

import java.lang.ref.WeakReference;
import java.util.List;

final class NotificationsShownListener$SetNotificationsShownRunnable extends AbstractCwRunnable {
   private final WeakReference collectorReference;
   private final List notificationKeys;

   public NotificationsShownListener$SetNotificationsShownRunnable(NotificationCollector notificationCollector, List notifKeys) {
      super("SetNotificationsShown");
      // With only a weak reference, the collector can be garbage-collected while this runnable
      // waits in the queue, and run then does nothing.
      this.collectorReference = new WeakReference(notificationCollector);
      this.notificationKeys = notifKeys;
   }

   @Override
   public final void run() {
      NotificationCollector notificationCollector = (NotificationCollector) this.collectorReference.get();
      if (notificationCollector != null) {
         String[] notifKeys = (String[]) this.notificationKeys.toArray(new String[0]);
         DefaultAndroidNotificationApi notificationApi = notificationCollector.notificationApi;
         // Without a notification API there is no listener service to call, so the keys are
         // dropped.
         if (notificationApi != null) {
            notificationApi.notificationListenerService.setNotificationsShown(notifKeys);
         }
      }
   }
}
