/*
 * Builds and posts the low battery notification on its own channel, which the constructor
 * registers before any post. show sets a fresh delete intent and battery saver action on each call
 * and posts under tag "battery" and id 0, and cancel removes that same notification, so the two
 * must keep the same tag and id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.battery.BatteryChangeBroadcastReceiver;
import com.google.android.clockwork.home.battery.BatterySaverToggleReceiver;
import com.google.android.wearable.app.R;

import java.text.NumberFormat;

/**
 * The low battery notification of the battery saver receiver. Its action turns battery saver on
 * through BatterySaverToggleReceiver, and swiping it away sends the dismissed broadcast back to the
 * receiver. Posting again replaces it under the same tag and id.
 */
public final class BatteryNotification {
    private static final String CHANNEL_ID = "battery_notification_channel_id";
    private final Context context;
    private final NotificationManager notificationManager;

    public BatteryNotification(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = this.context.getSystemService(NotificationManager.class);
        // Runs on every construction; the platform treats a repeat with an existing id as an
        // update of that channel, not a second one.
        this.notificationManager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, this.context.getString(R.string.battery_saver_string), NotificationManager.IMPORTANCE_DEFAULT));
    }

    /** Shows the level; an update of a notification already shown does not vibrate again. */
    public final void show(int batteryLevel, boolean alreadyShown) {
        Intent dismissIntent = new Intent("com.google.android.clockwork.home.ACTION_BATTERY_NOTIFICATION_DISMISSED")
                .setPackage(this.context.getPackageName());
        // Both pending intents use request code 0 but differ in action and component, so they stay
        // separate; FLAG_UPDATE_CURRENT reuses and refreshes each one on later posts.
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(this.context, 0, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent toggleIntent = new Intent(this.context, BatterySaverToggleReceiver.class);
        PendingIntent togglePendingIntent = PendingIntent.getBroadcast(this.context, 0, toggleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The level is a whole-number percentage scaled to a fraction, so 42 becomes 0.42f and is
        // shown as "42%" in an English locale.
        String percent = NumberFormat.getPercentInstance().format(batteryLevel / 100.0f);
        Notification.Builder builder = new Notification.Builder(this.context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_low_battery)
                .setContentTitle(percent)
                .setContentText(this.context.getString(R.string.battery_saver_string))
                .setDeleteIntent(dismissPendingIntent)
                .addAction(new Notification.Action.Builder(null,
                        this.context.getString(R.string.battery_saver_string), togglePendingIntent).build())
                .setOnlyAlertOnce(alreadyShown);
        // A repeat post gets an empty vibration pattern as well as the alert-once flag, so
        // updating the level stays silent.
        if (alreadyShown) {
            builder.setVibrate(BatteryChangeBroadcastReceiver.VIBRATION_NONE);
        }
        this.notificationManager.notify("battery", 0, builder.build());
    }

    public final void cancel() {
        this.notificationManager.cancel("battery", 0);
    }
}
