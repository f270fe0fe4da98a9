/*
 * Posts the high-memory notification with a fixed title and text supplied by the caller. Each post
 * is counted in the event logger.
 */
package com.google.android.clockwork.home.memoryusage;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.wearable.app.R;

import com.google.common.base.Preconditions;

public final class MemoryUsageNotifier {
   public final Context context;
   private final CwEventLogger cwLogger;

   public MemoryUsageNotifier(Context context, CwEventLogger logger) {
      this.context = (Context)Preconditions.checkNotNull(context);
      this.cwLogger = (CwEventLogger)Preconditions.checkNotNull(logger);
   }

   final void showNotification(String text) {
      Preconditions.checkNotNull(text);
      // If the notification service is unavailable, nothing is posted and the counter is not
      // incremented.
      NotificationManager notificationManager = (NotificationManager)this.context.getSystemService("notification");
      if(notificationManager != null) {
         // A fixed tag with id 0 means each new post replaces the earlier one instead of stacking.
         notificationManager.notify("HomeHighMemoryUsage", 0, (new Notification.Builder(this.context)).setContentTitle(this.context.getString(R.string.memoryusage_notification_title)).setContentText(text).setSmallIcon(R.drawable.memoryusage_icon).build());
         this.cwLogger.incrementCounter(Counter.WEAR_HOME_HIGH_MEMORY_USAGE_NOTIFICATION);
      }

   }
}
