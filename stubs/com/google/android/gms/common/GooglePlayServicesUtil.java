// Stand-in for the Play services client library's GooglePlayServicesUtil (availability checks
// and the error notification for an unavailable Play services).
package com.google.android.gms.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class GooglePlayServicesUtil extends GooglePlayServicesUtilLight {
    private static final String CHANNEL_ID = "com.google.android.gms.availability";
    private static final int NOTIFICATION_ID = 10436;

    private GooglePlayServicesUtil() {}

    /** Posts a notification telling the user Play services is unavailable, for recoverable errors. */
    public static void showErrorNotification(int errorCode, Context context) {
        if (!isUserRecoverableError(errorCode)) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText(getErrorString(errorCode))
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
