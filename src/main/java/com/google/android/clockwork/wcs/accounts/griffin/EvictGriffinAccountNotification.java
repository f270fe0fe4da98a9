/*
 * Holds what GriffinAccountDetection needs to post the eviction notification: the app context, the
 * phone device type, the notification manager and one receiver instance. The constructor creates
 * the notification channel. The builder method returns an ongoing notification whose body text and
 * icon depend on whether the companion app needs an update. Actions are added by the caller.
 */
package com.google.android.clockwork.wcs.accounts.griffin;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.android.wearable.app.R;

public final class EvictGriffinAccountNotification {
  public final Context appContext;
  /**
   * GriffinAccountDetection reads this value, and 2 picks the App Store action title instead of
   * the Play Store title.
   */
  public final int phoneDeviceType;
  public final NotificationManager notificationManager;
  /**
   * This single instance is registered before each post and unregisters itself when it receives
   * the broadcast.
   */
  public final CancelNotificationBroadcastReceiver receiver;

  public EvictGriffinAccountNotification(Context appContext, int phoneDeviceType) {
    this.receiver = new CancelNotificationBroadcastReceiver();
    this.appContext = appContext;
    this.phoneDeviceType = phoneDeviceType;
    this.notificationManager =
        (NotificationManager) this.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    // Creating a channel whose id already exists does not add a second channel, so constructing
    // this class again is harmless.
    this.notificationManager.createNotificationChannel(
        new NotificationChannel(
            "update_wear_app_channel_id",
            "update_wear_app_channel_id",
            NotificationManager.IMPORTANCE_DEFAULT));
  }

  /**
   * Both variants are ongoing, so the user cannot swipe them away, and only the action's broadcast
   * cancels them through the receiver.
   */
  public final NotificationCompat.Builder createNotificationCompatBuilder(
      boolean isUpdateCompanionNeeded) {
    if (isUpdateCompanionNeeded) {
      NotificationCompat.Builder builder =
          new NotificationCompat.Builder(this.appContext, "update_wear_app_channel_id");
      builder.setOngoing(true);
      builder.setSmallIcon(R.drawable.ic_sys_nt_update);
      builder.setContentTitle(this.appContext.getString(R.string.wear_app_title));
      builder.setContentText(this.appContext.getString(R.string.update_wear_app_body));
      return builder;
    } else {
      NotificationCompat.Builder builder =
          new NotificationCompat.Builder(this.appContext, "update_wear_app_channel_id");
      builder.setOngoing(true);
      builder.setContentTitle(this.appContext.getString(R.string.wear_app_title));
      builder.setContentText(this.appContext.getString(R.string.open_wear_app_body));
      // The resync variant uses a transparent small icon, while the update variant uses the update
      // drawable.
      builder.setSmallIcon(android.R.color.transparent);
      return builder;
    }
  }
}
