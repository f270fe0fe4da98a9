package com.google.android.clockwork.common.bugreport;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.wearable.app.R;

import java.util.concurrent.TimeUnit;

/**
 * Notification to request bugreports from dogfooders when certain Wear-specific errors occur.
 *
 * <p>These notifications are only shown to people who have checked the DOGFOODER_ASK_FOR_BUGREPORTS
 * switch.
 */
public final class BugreportNotification {
    /**
     * Ten minutes, that is 600000 ms; the notification times out after this.
     */
    private static final long NOTIFICATION_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(10);

    /**
     * Requests a bugreport when a particular Wear-specific errors occur, indicating a bug that the
     * Wear team would like to understand better.
     *
     * <p>This will not be shown on emulators or when DOGFOODER_ASK_FOR_BUGREPORTS is off.
     */
    public static void onBugreportWorthyErrorOccurred(Context context, BugreportNotification$SourceOfError error) {
        // Nothing is shown on emulators or while the flag is off.
        if (CalendarFilter.inEmulator() || !((Boolean) GKeys.DOGFOODER_ASK_FOR_BUGREPORTS.retrieve()).booleanValue()) {
            return;
        }
        Log.w("BugreportNotification", "Requested bugreport for " + error + " issue");
        // With a null bugId the body gets no suffix; otherwise it gets an instruction naming where
        // to attach the report.
        String bugIdText = error.bugId != null ? String.valueOf(error.bugId).length() != 0 ? " and attach your bugreport to ".concat(String.valueOf(error.bugId)) : new String(" and attach your bugreport to ") : "";
        String valueOf = String.valueOf(bugIdText);
        String bodyText = valueOf.length() != 0 ? "Wear has detected an error for which the team would like a bugreport.  To help out, visit help.example".concat(valueOf) : new String("Wear has detected an error for which the team would like a bugreport.  To help out, visit help.example");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // A fixed tag and id 0 mean each new error replaces the previous notification instead of
        // adding another.
        String notificationTag = "BugreportNotification";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Dogfooder info").setContentTitle("Help the Wear team!").setContentText(bodyText).setStyle(new NotificationCompat.BigTextStyle().bigText(bodyText));
        // Only alert once, so reposting over an existing notification does not alert again.
        builder.setOnlyAlertOnce(true);
        builder.setTimeoutAfter(NOTIFICATION_TIMEOUT_MS);
        builder = builder.setSmallIcon(R.drawable.quantum_ic_bug_report_white_24);
        // Kept on this device and not bridged to other devices.
        builder.setLocalOnly(true);
        Notification notification = builder.build();
        // Notifications that ask for the side channel are posted through it; notify picks the way.
        notificationManager.notify(notificationTag, 0, notification);
    }
}
