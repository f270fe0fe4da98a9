/*
 * Reports stream items that an event newly unmarked as unread to the system as shown, but only on
 * a watch: when isWatch is false every event is ignored. From each event it gathers the
 * notification keys of those items, counts the report with the event logger and queues a
 * SetNotificationsShownRunnable on the background executor, so the system call runs there rather
 * than on the caller's thread.
 */
package com.google.android.clockwork.home.tmp.stream.lib;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class NotificationsShownListener implements StreamDatabaseListener {
   private final CwEventLogger cwEventLogger;
   private final NotificationCollector notificationCollector;
   private final Executor backgroundExecutor;
   private final boolean isWatch;

   public NotificationsShownListener(CwEventLogger cwEventLogger,
       NotificationCollector notificationCollector,
       Executor backgroundExecutor,
       boolean isWatch) {
      this.cwEventLogger = cwEventLogger;
      this.notificationCollector = notificationCollector;
      this.backgroundExecutor = backgroundExecutor;
      this.isWatch = isWatch;
   }

   @Override
   public final void onStreamDatabaseEvent(StreamDatabaseEvent event) {
      if (isWatch) {
         Set<StreamItemIdAndRevision> newlyUnmarkedUnreadItems = event.newlyUnmarkedUnreadItems();
         if (!newlyUnmarkedUnreadItems.isEmpty()) {
            List<String> notifKeys = new ArrayList<>();
            for (StreamItemIdAndRevision unreadItem : newlyUnmarkedUnreadItems) {
               String notifKey = unreadItem.notifKey;
               // Items without a notification key can't be reported and are skipped, so with three
               // items of which one has a null key, two keys are sent.
               if (notifKey != null) {
                  notifKeys.add(notifKey);
               }
            }

            // If every key was null, nothing is counted or queued.
            if (!notifKeys.isEmpty()) {
               cwEventLogger.incrementCounter(Counter.WEAR_HOME_SET_NOTIFICATIONS_SHOWN);
               backgroundExecutor.execute(new NotificationsShownListener$SetNotificationsShownRunnable(notificationCollector, notifKeys));
            }
         }
      }
   }
}
