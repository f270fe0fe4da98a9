package com.google.android.clockwork.home.offbody;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * One registered user of on-body detection: its id, the update intervals it asked for, and the
 * pending intent through which activity recognition delivers its results to the service.
 */
final class OnBodyDetectionClient {
    final int id;
    final long slowIntervalMs;
    final long fastIntervalMs;
    /** Broadcasts ACTIVITY_DETECTED to this package; the client id is the request code. */
    final PendingIntent activityRecognitionPendingIntent;
    /** Whether activity updates are currently requested for this client. */
    boolean isRegistered;

    OnBodyDetectionClient(Context context, int id, long slowIntervalMs, long fastIntervalMs) {
        this.id = id;
        this.slowIntervalMs = slowIntervalMs;
        this.fastIntervalMs = fastIntervalMs;
        Intent intent = new Intent("com.google.android.wearable.action.ACTIVITY_DETECTED")
                .setPackage(context.getPackageName());
        // Mutable, so that activity recognition can add its result to the intent.
        this.activityRecognitionPendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
