/*
 * Runs start-up housekeeping for the home app on the IntentService worker thread. It publishes a
 * data item describing this app, Google Play services, the device and the SIM, and marks sync as
 * completed once setup has run. It also restarts engagements and may re-apply the current watch
 * face. onHandleIntent picks what to do from the intent action: two actions each run a single
 * write, while any other action or a null intent runs the full sequence. A failed sync-completed
 * write reschedules itself through an alarm that sends the sync-completed action back to this same
 * service.
 */
package com.google.android.clockwork.home;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.usersettings.UserSettingsManager$EnableUserEngagementsListener;
import com.google.android.clockwork.home.engagements.EngagementsService;
import com.google.android.clockwork.home.settings.SettingsDataItemReader;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.Constants;
import com.google.android.clockwork.usersettings.UserSettingsManager;
import com.google.android.clockwork.views.ViewUtils;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.app.R;

import java.util.concurrent.TimeUnit;

public class HomeStartIntentService extends IntentService {
    /**
     * Delay before a failed sync-completed write is retried: 30 seconds, which is 30000 ms.
     */
    public static final long INTERVAL_RETRY_WRITE_SYNC_COMPLETED_MS;

    static {
        INTERVAL_RETRY_WRITE_SYNC_COMPLETED_MS = TimeUnit.SECONDS.toMillis(30);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Priority 19 is the lowest Linux thread priority, so this background work gives way to
        // other threads.
        android.os.Process.setThreadPriority(19);
        if (intent != null && "com.google.android.clockwork.home.action.WRITE_HOME_INFO_DATA_ITEM".equals(intent.getAction())) {
            writeHomeInfoDataItem();
        } else if (intent != null && "com.google.android.clockwork.home.action.WRITE_SYNC_COMPLETED_DATA_ITEM".equals(intent.getAction())) {
            writeSyncCompletedDataItem();
        } else {
            writeHomeInfoDataItem();
            Context applicationContext = getApplicationContext();
            UserSettingsManager userSettingsManager = (UserSettingsManager) UserSettingsManager.INSTANCE.get(applicationContext);
            UserSettingsManager$EnableUserEngagementsListener enableEngagementsListener = new UserSettingsManager$EnableUserEngagementsListener(applicationContext);
            // Adds a new engagements listener to the shared settings manager's list on each pass
            // through this branch.
            userSettingsManager.enableUserEngagementsListeners.add(enableEngagementsListener);
            EngagementsService.startServiceWithIntent(applicationContext, EngagementsService.createRestartEngagementsIntent());
            // The sync-completed item is written only when the setup_wizard_has_run system setting
            // is 1. If the setting is missing it reads as 0, and the write is skipped.
            if (Settings.System.getInt(getContentResolver(), "setup_wizard_has_run", 0) == 1) {
                writeSyncCompletedDataItem();
            }
            if (Log.isLoggable("HomeStartIntentService", Log.DEBUG)) {
                Log.d("HomeStartIntentService", "maybeApplyWatchFaceCrashWorkaround: checking");
            }
            // The watch-face check runs only when this flag is on; otherwise it just logs that the
            // check is disabled.
            if ((Boolean) GKeys.ENABLE_HOME_WALLPAPER_RESET.retrieve()) {
                CurrentWatchFaceManager componentInstance = (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(this);
                ComponentName currentWatchFaceComponent = componentInstance.getCurrentWatchFaceComponent();
                if (Log.isLoggable("HomeStartIntentService", Log.DEBUG)) {
                    String valueOf = String.valueOf(currentWatchFaceComponent);
                    Log.d("HomeStartIntentService", new StringBuilder(valueOf.length() + 45).append("maybeApplyWatchFaceCrashWorkaround: current: ").append(valueOf).toString());
                }
                // Only a watch face served from this app's own package is re-applied; faces from
                // other packages are left untouched.
                if (currentWatchFaceComponent.getPackageName().equals(getPackageName())) {
                    if (Log.isLoggable("HomeStartIntentService", Log.DEBUG)) {
                        String valueOf2 = String.valueOf(currentWatchFaceComponent);
                        Log.d("HomeStartIntentService", new StringBuilder(valueOf2.length() + 59).append("maybeApplyWatchFaceCrashWorkaround: resetting wallpaper to ").append(valueOf2).toString());
                    }
                    // The configuration is built here on the worker thread, but its submit call is
                    // posted to the main looper. It therefore runs on the main thread, possibly
                    // after this method has returned.
                    new Handler(Looper.getMainLooper()).post(new HomeStartIntentService$1(componentInstance.configureCurrentWatchFace(currentWatchFaceComponent)));
                }
            } else if (Log.isLoggable("HomeStartIntentService", Log.DEBUG)) {
                Log.d("HomeStartIntentService", "maybeApplyWatchFaceCrashWorkaround: checking disabled");
            }
        }
    }

    /**
     * Collects version, screen shape, Wi-Fi and SIM details and passes them to
     * SettingsDataItemReader in a single call. If a package lookup fails, its version code stays 0
     * and its name stays empty, and the write still goes ahead.
     */
    private final void writeHomeInfoDataItem() {
        int i = 0;
        String str = "";
        String str2;
        int i2 = 0;
        boolean isCircular = ViewUtils.isCircular(this);
        boolean hasSystemFeature = getPackageManager().hasSystemFeature("android.hardware.wifi");
        try {
            // The home package info is fetched twice, once for the version code and once for the
            // version name.
            i = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("HomeStartIntentService", "Home package name not found.");
        }
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.google.android.gms", 0);
            int i3 = packageInfo.versionCode;
            str2 = packageInfo.versionName;
            i2 = i3;
        } catch (PackageManager.NameNotFoundException e2) {
            Log.e("HomeStartIntentService", "GmsCore package name not found.");
            str2 = "";
        }
        int integer = getResources().getInteger(R.integer.companion_minimum_version_code);
        String str3 = Build.TYPE;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService("phone");
        // An empty SIM operator falls back to the subscriber ID. Otherwise a five-digit operator
        // such as "31026" becomes "310026", and other lengths pass through unchanged.
        String simOperator = telephonyManager.getSimOperator();
        // A five-digit operator code gets a "0" inserted after the three-digit country code.
        String subscriberId = !TextUtils.isEmpty(simOperator) ? simOperator.length() == 5 ? String.valueOf(simOperator.substring(0, 3)).concat("0").concat(String.valueOf(simOperator.substring(3))) : simOperator : telephonyManager.getSubscriberId();
        SettingsDataItemReader.writeHomeInfoDataItem(i, str, i2, str2, isCircular, integer, str3, Build.FINGERPRINT, hasSystemFeature, subscriberId);
    }

    /**
     * Writes an urgent data item with no payload at the sync-completed path. It blocks on await
     * until the result arrives, which is acceptable because it runs on the worker thread.
     */
    private final void writeSyncCompletedDataItem() {
        PutDataRequest create = PutDataRequest.create(Constants.PATH_SYNC_COMPLETED);
        create.setUrgent();
        DataApi.DataItemResult await = (DataApi.DataItemResult) Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), create).await();
        // On failure, an RTC_WAKEUP alarm set 30000 ms ahead sends the WRITE_SYNC_COMPLETED action
        // back to this service, which then runs only this method; each new failure schedules
        // another retry.
        if (!await.getStatus().isSuccess()) {
            long j = INTERVAL_RETRY_WRITE_SYNC_COMPLETED_MS;
            Log.e("HomeStartIntentService", new StringBuilder(83).append("Failed to write sync completed DataItem. Scheduling retry in ").append(j).append("ms").toString());
            ((AlarmManager) getSystemService("alarm")).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + j, PendingIntent.getService(this, 0, new Intent(this, HomeStartIntentService.class).setAction("com.google.android.clockwork.home.action.WRITE_SYNC_COMPLETED_DATA_ITEM"), 0));
        }
    }

    public HomeStartIntentService() {
        // The name is used for the worker thread that IntentService creates.
        super("HomeStartIntentService");
    }
}
