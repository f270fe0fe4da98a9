/*
 * Runs launcher start-up and data-item work one intent at a time on the IntentService worker
 * thread. Two named actions each write a single data item. Any other intent, or a null one, runs
 * the full start-up path: pending migrations, the home info data item, the engagements listener
 * and service, the sync-completed item once setup has run, and a watch face reset check. The
 * sync-completed write blocks until the Wearable data API answers. If it fails, an alarm
 * re-delivers that action to this service 30 seconds later, so retries continue until a write
 * succeeds.
 */
package com.google.android.clockwork.home.startup;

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
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.home.engagements.EngagementsService;
import com.google.android.clockwork.home.migrations.Migration;
import com.google.android.clockwork.home.migrations.MigrationsManager;
import com.google.android.clockwork.home.settings.SettingsDataItemReader;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceConfig;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.Constants;
import com.google.android.clockwork.usersettings.UserSettingsManager;
import com.google.android.clockwork.usersettings.UserSettingsManager$EnableUserEngagementsListener;
import com.google.android.clockwork.views.ViewUtils;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.wearable.app.R;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.wearable.Wearable;

/**
 * IntentService that handles various intents for the launcher.
 */
public class HomeStartIntentService extends IntentService {

  private static final String TAG = "HomeStartIntentService";

  /**
   * Delay before retrying a failed sync-completed write: 30 seconds, logged as 30000 ms.
   */
  private static final long INTERVAL_RETRY_WRITE_SYNC_COMPLETED_MS =
      TimeUnit.SECONDS.toMillis(30);

  public HomeStartIntentService() {
    // The name labels the IntentService worker thread.
    super(HomeStartIntentService.class.getSimpleName());
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void onHandleIntent(Intent intent) {
    // Applies to the worker thread for all work done for this intent, including blocking data API
    // calls.
    Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
    // Both action checks test for null first, so a null intent falls through to the full start-up
    // path.
    if (intent != null
        && "com.google.android.clockwork.home.action.WRITE_HOME_INFO_DATA_ITEM".equals(
            intent.getAction())) {
      writeHomeInfoDataItem();
    } else if (intent != null
        && "com.google.android.clockwork.home.action.WRITE_SYNC_COMPLETED_DATA_ITEM".equals(
            intent.getAction())) {
      writeSyncCompletedDataItem();
    } else {
      // Migrate data, if necessary.
      MigrationsManager migrationsManager = (MigrationsManager) MigrationsManager.INSTANCE.get(this);
      // Migrations run in the collection's iteration order, and each one runs only if its
      // shouldMigrate check returns true.
      Iterator iterator = ((AbstractCollection) migrationsManager.migrations).iterator();
      while (iterator.hasNext()) {
        Migration migration = (Migration) iterator.next();
        if (migration.shouldMigrate()) {
          String name = String.valueOf(migration.getName());
          // Logs the migration's name, or only the prefix when the name is empty.
          Log.i("MigrationsManager", name.length() != 0
              ? "Running migration: ".concat(name)
              : new String("Running migration: "));
          migration.migrate();
        }
      }

      // Write the home app versions to the data item for companion app to discover.
      writeHomeInfoDataItem();

      Context applicationContext = getApplicationContext();
      UserSettingsManager userSettingsManager =
          (UserSettingsManager) UserSettingsManager.INSTANCE.get(applicationContext);
      UserSettingsManager$EnableUserEngagementsListener enableUserEngagementsListener =
          new UserSettingsManager$EnableUserEngagementsListener(applicationContext);
      // Registers the engagements listener with the shared manager before the engagements service
      // is started.
      userSettingsManager.enableUserEngagementsListeners.add(enableUserEngagementsListener);
      // Start the engagements service in case it hasn't already been started.
      EngagementsService.startServiceWithIntent(applicationContext,
              EngagementsService.createRestartEngagementsIntent());

      // The sync-completed item is written only after the setup wizard has set this flag to 1; a
      // missing setting reads as 0 and skips the write.
      if (Settings.System.getInt(
          getContentResolver(), "setup_wizard_has_run", 0) == 1) {
        writeSyncCompletedDataItem();
      }
      maybeApplyWatchFaceCrashWorkaround();
    }
  }

  /** Writes versions of the home and gmscore packages to the home info data item. */
  private void writeHomeInfoDataItem() {
    boolean hasCircularUi = ViewUtils.isCircular(this);
    boolean hasWifi = getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    // Version fields fall back to 0 and an empty name when the package lookup fails, so the data
    // item is still written.
    int versionCode = 0;
    String versionName = "";
    try {
      versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
      versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Home package name not found.");
    }
    int gmsVersionCode = 0;
    String gmsVersionName = "";
    try {
      // This second lookup also falls back to 0 and an empty name on failure, independently of the
      // home package lookup above.
      PackageInfo pInfo = getPackageManager().getPackageInfo("com.google.android.gms", 0);
      gmsVersionCode = pInfo.versionCode;
      gmsVersionName = pInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "GmsCore package name not found.");
    }
    int minVersionCode = getResources().getInteger(R.integer.companion_minimum_version_code);
    String buildType = Build.TYPE;
    String buildFingerprint= Build.FINGERPRINT;

    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
    // Uses the SIM operator code when one is present, and otherwise falls back to the subscriber
    // ID.
    String simMccMnc = telephonyManager.getSimOperator();
    if (TextUtils.isEmpty(simMccMnc)) {
      simMccMnc = telephonyManager.getSubscriberId();
    } else if (simMccMnc.length() == 5) {
      // Pad a 5-digit MCC/MNC code to 6 digits with a zero after the MCC.
      String mcc = simMccMnc.substring(0, 3);
      // For example, 12345 splits into 123 and 45 and becomes 123045. Codes of any other length
      // are passed on unchanged.
      String mnc = simMccMnc.substring(3);
      simMccMnc = mcc + "0" + mnc;
    }

    SettingsDataItemReader.writeHomeInfoDataItem(versionCode, versionName,
        gmsVersionCode, gmsVersionName, hasCircularUi, minVersionCode, buildType,
        buildFingerprint, hasWifi, simMccMnc);
  }

  /**
   * Writes a data item which can be used by apps to identify if the sync from the companion phone
   * has completed.
   */
  private void writeSyncCompletedDataItem() {
    PutDataRequest request = PutDataRequest.create(Constants.PATH_SYNC_COMPLETED);
    // Marked urgent so the data item is sent without the usual batching delay.
    request.setUrgent();
    // await blocks the worker thread until the put completes, so any intents queued behind this
    // one wait for it.
    DataApi.DataItemResult result =
        (DataApi.DataItemResult) Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), request)
            .await();

    if (!result.mStatus.isSuccess()) {
      Log.e(
          TAG,
          "Failed to write sync completed DataItem. Scheduling retry in "
              + INTERVAL_RETRY_WRITE_SYNC_COMPLETED_MS
              + "ms");
      AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
      // The retry intent carries the sync-completed action, so when the alarm fires,
      // onHandleIntent writes only this item and skips the start-up path.
      Intent serviceIntent = new Intent(this, HomeStartIntentService.class)
          .setAction("com.google.android.clockwork.home.action.WRITE_SYNC_COMPLETED_DATA_ITEM");
      // An equal intent and request code yield the same PendingIntent, so setting the alarm after
      // a later failure replaces the pending one instead of adding a second.
      PendingIntent pendingIntent = PendingIntent.getService(this, 0, serviceIntent, 0);
      // RTC_WAKEUP wakes the device at wall-clock time now plus 30000 ms.
      alarmManager.set(AlarmManager.RTC_WAKEUP,
          System.currentTimeMillis() + INTERVAL_RETRY_WRITE_SYNC_COMPLETED_MS,
          pendingIntent);
    }
  }

  private void maybeApplyWatchFaceCrashWorkaround() {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "maybeApplyWatchFaceCrashWorkaround: checking");
    }
    // The reset runs only when the ENABLE_HOME_WALLPAPER_RESET flag returns true; otherwise the
    // method returns after logging.
    if (!(Boolean) GKeys.ENABLE_HOME_WALLPAPER_RESET
        .retrieve()) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "maybeApplyWatchFaceCrashWorkaround: checking disabled");
      }
      return;
    }
    CurrentWatchFaceManager currentWatchFaceManager =
        (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(this);
    final ComponentName currentWatchFace = currentWatchFaceManager.getCurrentWatchFaceComponent();
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "maybeApplyWatchFaceCrashWorkaround: current: " + currentWatchFace);
    }

    // Acts only when the current watch face belongs to this app's own package; watch faces from
    // other packages are left alone.
    if (currentWatchFace.getPackageName().equals(getPackageName())) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(
            TAG, "maybeApplyWatchFaceCrashWorkaround: resetting wallpaper to " + currentWatchFace);
      }
      // Builds a config for the same component, so submitting it re-applies the current watch face
      // instead of changing it.
      final CurrentWatchFaceManager$SetCurrentWatchFaceConfig config =
          currentWatchFaceManager.configureCurrentWatchFace(currentWatchFace);
      // Posting to the main looper makes config.submit run on the main thread, not on this worker
      // thread.
      new Handler(Looper.getMainLooper())
          .post(
              new Runnable() {
                @Override
                public void run() {
                  config.submit();
                }
              });
    }
  }
}
