package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.android.clockwork.home.bugreport.BugReportUploaderService;

/**
 * The uploader's alarms and notification actions. The automatic timeout (Wi-Fi did not come up by
 * itself within 30 s) asks the user to connect to Wi-Fi, the tap opening the Wi-Fi settings; the
 * global timeout (10 min) ends the upload as a failure; dismissing the Wi-Fi notification ends it
 * without the retry prompt.
 */
public final class TimeoutReceiver extends BroadcastReceiver {
    private final BugReportUploaderService service;

    public TimeoutReceiver(BugReportUploaderService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.google.android.clockwork.home.bugreport.ACTION_AUTOMATIC_WIFI_TIMEOUT".equals(action)) {
            LogUtil.warn("BugReportUploader", "Wi-Fi did not connect automatically");
            Intent wifiSettings = new Intent("android.settings.WIFI_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.service.showNotification(this.service.getString(2132017294), "Connect to Wi-Fi to upload the bug report",
                    PendingIntent.getActivity(this.service, 0, wifiSettings, PendingIntent.FLAG_IMMUTABLE),
                    new NotificationCompat.Action[0], true);
        } else if ("com.google.android.clockwork.home.bugreport.ACTION_GLOBAL_WIFI_TIMEOUT".equals(action)) {
            LogUtil.warn("BugReportUploader", "Timed out waiting for Wi-Fi");
            this.service.finishUpload(false);
        } else if ("com.google.android.clockwork.home.bugreport.ACTION_DISMISS_WIFI_NOTIFICATION".equals(action)) {
            this.service.finishUpload(true);
        }
    }
}
