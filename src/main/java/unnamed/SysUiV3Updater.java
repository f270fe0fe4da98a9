package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.sysuiv3update.SysUiV3UpdateService;

/**
 * Moves the watch to or from the new system UI (v3) when its flag changes: the change is stored as
 * pending and offered in a notification; tapping it (SysUiV3UpdateService) schedules the commit and
 * reboot.
 */
public final class SysUiV3Updater {
    static final String CHANNEL_ID = "sysuiv3_update_channel_id";
    static final int NOTIFICATION_ID = 1;

    private final Context context;

    public SysUiV3Updater(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The flag turned on: the move to the new system UI is offered. */
    public void offerUpdate() {
        SyncManager.getInstance(context).logEvent(WearEventCode.SYSUIV3_UPDATE_FLAG_ENABLED);
        setPending(true);
    }

    /** The flag turned off: the move back to the old system UI is offered. */
    public void revertUpdate() {
        SyncManager.getInstance(context).logEvent(WearEventCode.SYSUIV3_UPDATE_FLAG_DISABLED);
        setPending(false);
    }

    /** The flag matches the state in effect: any pending change and its notification go away. */
    public void clearPendingUpdate() {
        SysUiV3Status.prefs(context).edit().remove(SysUiV3Status.KEY_PENDING).apply();
        cancelNotification(context);
    }

    private void setPending(boolean enabled) {
        SysUiV3Status.prefs(context).edit().putBoolean(SysUiV3Status.KEY_PENDING, enabled).apply();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, context.getString(R.string.sysuiv3_update_notification_title),
                NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent accept = PendingIntent.getService(context, 0,
                new Intent(context, SysUiV3UpdateService.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getString(R.string.sysuiv3_update_notification_title))
                .setContentText(context.getString(R.string.sysuiv3_update_notification_text))
                .setContentIntent(accept)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(CHANNEL_ID, NOTIFICATION_ID, notification);
        SyncManager.getInstance(context).logEvent(WearEventCode.SYSUIV3_UPDATE_NOTIFICATION_POST);
    }

    static void cancelNotification(Context context) {
        context.getSystemService(NotificationManager.class).cancel(CHANNEL_ID, NOTIFICATION_ID);
    }
}
