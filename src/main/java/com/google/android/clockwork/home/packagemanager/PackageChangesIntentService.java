/*
 * Installs, upgrades, defers or removes watch apps described by Wearable data items, handling each
 * intent one at a time on the IntentService worker thread. A package-update request looks up the
 * item behind one APK path, and the examine-all request scans every item under the APK directory;
 * both hand items to processDataItem. The action that arrives with a URI and a DataMap extra is
 * where install decisions happen. Initial-sync counts and per-package fingerprints live in the
 * PACKAGE_PREFS preferences and carry over between intents. onCreate must fill the whitelist
 * before any intent is handled, and upgrades bind to EmbeddedAppsService and wait on
 * connectedLatch.
 */
package com.google.android.clockwork.home.packagemanager;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.android.gms.wearable.Asset;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.AnimatorResources;
import unnamed.AssetSyncCallbackStub;
import unnamed.ApkInstaller;
import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import unnamed.CompanionUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataMap;
import unnamed.DataPaths;
import unnamed.EmbeddedAppsService2;
import unnamed.FeatureManager;
import unnamed.LogUtil;
import unnamed.SharedPreferencesLoader;
import unnamed.TimerEvent;
import unnamed.TypedServiceConnection;
import unnamed.WearFlags;

/**
 * As an IntentService, onHandleIntent calls are serialized on one background thread and the
 * service stops itself once its queue is empty, so only the binding state needs a lock.
 */
public class PackageChangesIntentService extends IntentService {
    /**
     * Public and never assigned in this class; null is read as not connected by onDestroy and by
     * the upgrade path, which binds and waits on connectedLatch before calling it.
     */
    public EmbeddedAppsService2 embeddedAppsService;
    /**
     * Explicit component target for the upgrade bind; bindService rejects implicit intents on
     * current platforms, so the ComponentName is required.
     */
    private final Intent embeddedAppsIntent = new Intent().setComponent(
            new ComponentName(
                    "com.google.android.wearable.app",
                    "com.google.android.clockwork.home2.embedded.EmbeddedAppsService"));
    /**
     * Single-use gate that starts at one; once counted down, every later await returns at once, so
     * only the first upgrade in this service instance actually blocks.
     */
    public final CountDownLatch connectedLatch = new CountDownLatch(1);
    /**
     * Monitor for isBoundToService, taken only around the bind decision in the upgrade path.
     */
    private final Object bindLock = new Object();
    /**
     * Set after the first successful bindService and never cleared here, so later upgrades treat
     * the service as bound even before embeddedAppsService is set.
     */
    private boolean isBoundToService = false;
    /**
     * The same instance must be passed to bindService and unbindService, because connections are
     * matched by identity.
     */
    private final ServiceConnection embeddedServiceConnection = new TypedServiceConnection(this, 7);
    /**
     * Packages allowed a first-time install on the isChinaDevice path; null, set when the flag is
     * exactly "*", lets every package through, and already-installed packages skip this check.
     */
    private String[] whitelistedPackages;
    /**
     * Ten minutes, or 600000 ms, after the first own-package update; once passed, the idle
     * requirement is dropped for that install.
     */
    private static final long INSTALL_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(10L);
    /**
     * Thirty seconds, or 30000 ms, of screen-off time required before an own-package install
     * proceeds, and also the base delay for rescheduling.
     */
    private static final long IDLE_TIME_MS = TimeUnit.SECONDS.toMillis(30L);
    /**
     * Packages never installed from the wearables map; only the first entry is consulted by the
     * check in onHandleIntent.
     */
    static final String[] twinningAppsBlacklist = {"com.verizon.messaging.vzmsgs"};
    /**
     * Read in the wearables loop, where a getBluetoothMode() result of 2 overrides the Play-store
     * preference for GMS and the store package.
     */
    private BluetoothModeProvider deviceConfig;

    /**
     * The string names the worker thread that IntentService creates.
     */
    public PackageChangesIntentService() {
        super("PackageChangeIntentService");
    }

    /**
     * Builds the REQUEST_PACKAGE_UPDATE intent whose data URI is the package's APK path;
     * onHandleIntent strips the prefix with stripApkPathPrefix to recover the name, so both sides
     * must use the same CompanionUtil path scheme.
     */
    public static Intent buildPackageUpdateIntent(Context context, String packageName) {
        return new Intent("com.google.android.clockwork.packagemanager.REQUEST_PACKAGE_UPDATE")
                .setClass(context, PackageChangesIntentService.class)
                .setData(Uri.parse(CompanionUtil.buildApkPath(context, packageName)));
    }

    /**
     * Marks initial sync complete once the synced-package count equals the announced total, then
     * notifies the store app. Example: total 5 and current 4 does nothing; the fifth synced
     * package raises current to 5 and triggers the broadcast. The total stays -1 until the count
     * item arrives, so packages synced before it cannot complete the sync on their own.
     */
    private final void checkForInitialPairComplete2() {
        SharedPreferences prefs =
                SharedPreferencesLoader.getStrictPreferences(this, "com.google.android.clockwork.PACKAGE_PREFS");
        int totalCount = prefs.getInt("initial_sync_total_count", -1);
        int currentCount = prefs.getInt("initial_sync_current_count", 0);
        LogUtil.debugLoggableFormat(
                "PackageChangesService",
                "checkForInitialPairComplete(%d,%d)",
                currentCount,
                totalCount);
        if (totalCount != -1 && totalCount == currentCount) {
            LogUtil.info("PackageChangesService", "Initial app sync complete");
            // apply() writes to disk asynchronously but updates the in-memory value at once, so
            // isInitialSyncComplete sees the flag straight away within this process.
            prefs.edit().putBoolean("initial_sync_complete", true).apply();
            Intent intent = new Intent("com.google.android.clockwork.home.setup.action.SETUP_COMPLETED");
            // Delivered only to the store package, and receivers must hold the install permission
            // to get it.
            intent.setPackage("com.android.vending");
            sendBroadcast(intent, "com.google.android.permission.INSTALL_WEARABLE_PACKAGES");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Cached once for the Bluetooth-mode checks in the wearables loop.
        deviceConfig = (BluetoothModeProvider) BluetoothModeManager.LOG.get(this);
        String forcedAutoInstallWhitelist =
                (String) WearFlags.leEmbeddedAppAutoSyncWhitelist.get();
        // Split on commas without trimming, so each entry must match a package name exactly.
        // Example: "a.b,c.d" gives two usable entries, while "a.b, c.d" yields " c.d", which
        // matches no package; "*" becomes null, meaning allow all.
        whitelistedPackages =
                forcedAutoInstallWhitelist.equals("*") ? null : forcedAutoInstallWhitelist.split(",");
    }

    @Override
    public final void onDestroy() {
        LogUtil.debugLoggable("PackageChangesService", "onDestroy()");
        // Unbinds only when a connection object was delivered; unbindService throws
        // IllegalArgumentException for an unregistered connection, which is swallowed so destroy
        // always reaches super.onDestroy.
        if (embeddedAppsService != null) {
            try {
                this.unbindService(embeddedServiceConnection);
            } catch (IllegalArgumentException ex) {
            }
        }
        super.onDestroy();
    }

    /**
     * Preferences key for the last installed APK fingerprint of a package, for example
     * "com.example" gives "com.example-fingerprint"; clearFingerprint removes the same key.
     */
    private static String fingerprintKey(String packageName) {
        return packageName.concat("-fingerprint");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // Dispatches on three actions; any other action, including null, falls through every
        // branch and does nothing.
        String action = intent.getAction();
        LogUtil.debugLoggableFormat("PackageChangesService", "handling intent: %s", intent.getAction());
        if ("com.google.android.clockwork.packagemanager.REQUEST_PACKAGE_UPDATE".equals(action)) {
            // The data URI must be set, as buildPackageUpdateIntent does; a missing URI makes
            // getPath fail here.
            String packageName =
                    CompanionUtil.stripApkPathPrefix(this, intent.getData().getPath());
            // Blocks the worker thread until the Wearable data API returns the items stored at
            // this package's APK path.
            DataItemBuffer dataItems =
                    (DataItemBuffer)
                            WearableHostUtil.await(
                                    Wearable.DataApi.getDataItems(
                                            WearableHost.getSharedClient(),
                                            WearableHostUtil.pathToWearUri(CompanionUtil.buildApkPath(this, packageName))));
            if (!dataItems.getStatus().isSuccess()) {
                LogUtil.error(
                        "PackageChangesService",
                        TimerEvent.joinStringAndObject(
                                packageName,
                                dataItems.getStatus(),
                                "Getting package DataItem failed for package: ",
                                ": "));
                // The buffer must be released on this path too, since getFirstDataItemAndRelease
                // is not reached.
                dataItems.release();
                return;
            } else {
                // Takes the first item and releases the buffer, so any further items at the same
                // path are ignored.
                DataItem dataItem = WearableHostUtil.getFirstDataItemAndRelease(dataItems);
                if (dataItem != null) {
                    // Hands the item onward through processDataItem instead of installing inline.
                    processDataItem(dataItem);
                } else {
                    LogUtil.error(
                            "PackageChangesService",
                            "Could not find dataItem for package: ".concat(String.valueOf(packageName)));
                }
            }
        } else if ("com.google.android.clockwork.packagemanager.REQUEST_PACKAGE_UPDATE_HAS_DATAITEM".equals(action)) {
            // Both the item URI and its contents come from intent extras here, not from the data
            // API.
            Uri dataItemUri = (Uri) intent.getParcelableExtra("uri");
            DataMap map = DataMap.fromBundle((Bundle) intent.getParcelableExtra("data_map"));
            if (dataItemUri == null) {
                LogUtil.error("PackageChangesService", "Uri of DataItem is null.");
                return;
            }
            // The package-count item uses a different path on isChinaDevice devices; a match means
            // this intent carries the announced total rather than a package.
            if ((((FeatureManager) FeatureManager.LOG.get(this)).isChinaDevice()
                    ? DataPaths.LE_PACKAGE_COUNT_PATH
                    : DataPaths.PACKAGE_COUNT_PATH).equals(dataItemUri.getPath())) {
                // Once initial sync is complete, later count updates are ignored.
                if (!isInitialSyncComplete()) {
                    SharedPreferences prefs =
                            SharedPreferencesLoader.getStrictPreferences(this, "com.google.android.clockwork.PACKAGE_PREFS");
                    int totalCount = map.getInt("package_count");
                    // The total is stored before the check, so if every package already arrived
                    // ahead of the count item, this call alone completes the sync.
                    prefs.edit().putInt("initial_sync_total_count", totalCount).apply();
                    LogUtil.debugLoggableFormat(
                            "PackageChangesService", "total count updated: %d", totalCount);
                    checkForInitialPairComplete2();
                    return;
                }
                return;
            } else {
                // The package name comes from the URI path, not from the DataMap.
                String packageName = CompanionUtil.stripApkPathPrefix(this, dataItemUri.getPath());
                if (packageName == null) {
                    LogUtil.error(
                            "PackageChangesService",
                            "Package name is null for ".concat(String.valueOf(String.valueOf(dataItemUri))));
                    return;
                }
                LogUtil.debugLoggableFormat(
                        "PackageChangesService", "handling package update: %s", dataItemUri.getPath());
                // Updates of this app's own package are deferred until setup has run and the watch
                // has been idle long enough; on the emulator the update is dropped entirely.
                if (isOwnPackage(packageName)) {
                    if (AnimatorResources.isEmulator()) {
                        return;
                    }
                    // elapsedRealtime drives the deadline, the idle check and the alarm, so all
                    // three share one monotonic clock.
                    long realtime = SystemClock.elapsedRealtime();
                    SharedPreferences prefs =
                            (SharedPreferences) SharedPreferencesLoader.logger.get(this);
                    // The deadline is fixed by the first own-package update and never moved, so
                    // every deferred retry counts down toward the same moment.
                    if (!prefs.contains("pref_max_gms_and_home_install_timestamp")) {
                        long deadline = realtime + INSTALL_TIMEOUT_MS;
                        LogUtil.debugLoggableFormat(
                                "PackageChangesService", "Postponing GMS/Home install by max %d ms.", deadline);
                        prefs.edit().putLong("pref_max_gms_and_home_install_timestamp", deadline).apply();
                    }
                    // Example: first seen at 50000 ms gives a deadline of 650000; from 650000 on,
                    // timedOut is true.
                    boolean timedOut = prefs.getLong("pref_max_gms_and_home_install_timestamp", 0L) <= realtime;
                    // Read with a default of 0, so a missing setting counts as setup not finished.
                    boolean setupWizardFinished =
                            Settings.System.getInt(getContentResolver(), "setup_wizard_has_run", 0) == 1;
                    // Zero is treated as no recorded screen-off time.
                    long screenOffTime = AmbientStartedReceiver.lastScreenOffTs;
                    // Keep waiting unless the screen has been off long enough or the deadline has passed.
                    boolean notIdle = screenOffTime == 0 || realtime < screenOffTime + IDLE_TIME_MS;
                    // Past the deadline the idle requirement is dropped, but an unfinished setup
                    // wizard still defers the install.
                    notIdle = notIdle && !timedOut;
                    LogUtil.debugLoggableFormat(
                            "PackageChangesService",
                            "shouldSkip, setupHasRun: %b, waitForTimeout: %sb, lastScreenOffTs: %d, now: %d",
                            setupWizardFinished,
                            notIdle,
                            screenOffTime,
                            realtime);
                    // Rescheduling through an alarm instead of waiting keeps the worker thread
                    // free for other intents.
                    if (!setupWizardFinished || notIdle) {
                        PowerManager pm = (PowerManager) getSystemService("power");
                        // Example with the screen off since 100000 and now 110000: 10000 ms are
                        // already idle, so the alarm is set 20000 ms out, when 30000 ms of
                        // idleness is reached. With the screen on, the full 30000 ms is used.
                        long delayMs = IDLE_TIME_MS;
                        if (!pm.isInteractive()) {
                            // Screen off with no recorded time: idleness counts from now, giving
                            // the full 30000 ms delay.
                            if (screenOffTime == 0) {
                                screenOffTime = realtime;
                            }
                            delayMs -= realtime - screenOffTime;
                            LogUtil.debugLoggableFormat(
                                    "PackageChangesService",
                                    "Screen is off but not enough idle time; installing in %d ms.",
                                    delayMs);
                        } else {
                            LogUtil.debugLoggable(
                                    "PackageChangesService", "Screen is on and not enough idle time.");
                        }
                        // Re-sends the same URI and DataMap to this service, so the retry runs the
                        // whole decision again, including the deadline check.
                        Intent newIntent =
                                CompanionUtil.buildUpdateIntent(this, dataItemUri, map, PackageChangesIntentService.class);
                        // Request code 0 with FLAG_ONE_SHOT lets the PendingIntent fire once;
                        // ELAPSED_REALTIME does not wake the device, so if it sleeps the retry
                        // runs at the next wake.
                        PendingIntent pendingIntent =
                                PendingIntent.getService(this, 0, newIntent, PendingIntent.FLAG_ONE_SHOT);
                        ((AlarmManager) this.getSystemService("alarm"))
                                .set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMs, pendingIntent);
                        return;
                    }
                    LogUtil.debugLoggable(
                            "PackageChangesService", "Installing GMS/Home after all the delays.");
                }
                // Each processed package update counts once toward initial sync, including
                // own-package updates that got past the deferral; deferred attempts return before
                // this and are not counted.
                if (!isInitialSyncComplete()) {
                    SharedPreferences prefs =
                            SharedPreferencesLoader.getStrictPreferences(this, "com.google.android.clockwork.PACKAGE_PREFS");
                    int currentCount = prefs.getInt("initial_sync_current_count", 0) + 1;
                    prefs.edit().putInt("initial_sync_current_count", currentCount).apply();
                    LogUtil.debugLoggableFormat(
                            "PackageChangesService",
                            "onNewPackageSynced.  Updating currentCount: %d",
                            currentCount);
                    checkForInitialPairComplete2();
                }
                // Status 0 takes the install path; any other status clears the fingerprint and, on
                // isChinaDevice devices, uninstalls listed wearables that are not standalone.
                if (map.getInt("status") == 0) {
                    SharedPreferences preferences =
                            SharedPreferencesLoader.getStrictPreferences(this, "com.google.android.clockwork.PACKAGE_PREFS");
                    String fpKey = fingerprintKey(packageName);
                    // Three per-package keys: stored APK fingerprint, the watch build fingerprint
                    // at that install, and the last force-install timestamp.
                    String deviceFpKey = packageName.concat("-device_build_fingerprint");
                    String forceInstallKey = packageName.concat("-last_force_install_timestamp");
                    String storedFp = preferences.getString(fpKey, "");
                    String incomingFp = map.getString("fingerprint");
                    String storedBuildFp = preferences.getString(deviceFpKey, "");
                    // Comparing the watch's own build fingerprint means a system update triggers a
                    // reinstall even when the APK fingerprint is unchanged.
                    String buildFp = Build.FINGERPRINT;
                    long storedForceInstallTs = preferences.getLong(forceInstallKey, 0L);
                    long incomingForceInstallTs = map.getLong("last_force_install_timestamp", 0L);
                    int companionSdkVersion = map.getInt("companion_sdk_version", 0);
                    int companionDeviceVersion = map.getInt("companion_device_version", 0);
                    // Stays true when the DataMap has no fingerprint, so such items always proceed
                    // and store nothing.
                    boolean hasAssetChanges = true;
                    if (map.containsKey("fingerprint")) {
                        // Any one of three differences counts as a change. Example: same APK
                        // fingerprint and build, but force-install timestamp 0 stored versus 1
                        // incoming, proceeds to install.
                        if (!storedFp.equals(incomingFp) || storedForceInstallTs != incomingForceInstallTs || !storedBuildFp.equals(buildFp)) {
                            LogUtil.debugLoggableFormat(
                                    "PackageChangesService",
                                    "%s : oldFingerPrint: %s, newFingerPrint: %s, oldForceInstall: %s, newForceInstall: %s ",
                                    packageName,
                                    storedFp,
                                    incomingFp,
                                    Long.valueOf(storedForceInstallTs),
                                    Long.valueOf(incomingForceInstallTs));
                            // New values are saved before any install is tried; paths that cannot
                            // install, such as an unmet GMS dependency, call clearFingerprint so a
                            // resend is not dismissed as unchanged.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString(fpKey, incomingFp);
                            editor.putString(deviceFpKey, buildFp);
                            editor.putLong(forceInstallKey, incomingForceInstallTs);
                            editor.apply();
                        } else {
                            hasAssetChanges = false;
                        }
                        if (!hasAssetChanges) {
                            LogUtil.info(
                                    "PackageChangesService",
                                    "Fingerprint, force install, and device fingerprint are unchanged for "
                                            .concat(String.valueOf(packageName)));
                            return;
                        }
                    }
                    // Entries keyed by watch package name; one phone package can list several.
                    DataMap wearableMap = map.getDataMap("wearables");
                    if (wearableMap == null) {
                        LogUtil.debugLoggable("PackageChangesService", "wearableMap is null, returning early");
                        return;
                    }
                    // Each entry is filtered, then installed through ApkInstaller on isChinaDevice
                    // devices or upgraded through EmbeddedAppsService elsewhere; continue moves to
                    // the next entry, while return ends handling of the whole item.
                    for (String wearablePackageName : (Set<String>) wearableMap.keySet()) {
                        // GMS is taken from here only when the packageRanking flag is on, the
                        // device is isChinaDevice, or Bluetooth mode is 2.
                        if ("com.google.android.gms".equals(wearablePackageName)
                                && !((Boolean) WearFlags.packageRanking.get())
                                && !((FeatureManager) FeatureManager.LOG.get(this)).isChinaDevice()
                                && deviceConfig.getBluetoothMode() != 2) {
                            LogUtil.info(
                                    "PackageChangesService", "Skipping gcore install, preferring install via Play store.");
                            continue;
                        }
                        // The store package likewise needs the installWearskyViaCompanion flag or
                        // Bluetooth mode 2.
                        if ("com.android.vending".equals(wearablePackageName)
                                && !((Boolean) WearFlags.installWearskyViaCompanion.get())
                                && deviceConfig.getBluetoothMode() != 2) {
                            LogUtil.info(
                                    "PackageChangesService", "Skipping wearsky install, preferring install via Play store.");
                            continue;
                        }
                        // A null key only logs a warning and continues through the checks below.
                        if (wearablePackageName == null) {
                            LogUtil.warn(
                                    "PackageChangesService", "Parameter to EmbeddedTwinningAppsBlacklist check is null.");
                        } else if (twinningAppsBlacklist[0].equals(wearablePackageName)) {
                            LogUtil.debugLoggableFormat(
                                    "PackageChangesService", "%s is on the EmbeddedTwinningAppsBlacklist.", wearablePackageName);
                            LogUtil.info(
                                    "PackageChangesService",
                                    TimerEvent.wrapString(
                                            wearablePackageName, "Skipping ", " as it is a twinning app."));
                            continue;
                        }
                        // A key whose value is not a DataMap gives null here and is skipped.
                        DataMap wearableAsset = wearableMap.getDataMap(wearablePackageName);
                        if (wearableAsset == null) {
                            LogUtil.warn(
                                    "PackageChangesService",
                                    "Got a dataItem without any wearables in it ".concat(wearableMap.toString()));
                            continue;
                        }
                        // getBoolean defaults to false, so a missing flag allows the install.
                        if (wearableAsset.getBoolean("unbundled")) {
                            LogUtil.info(
                                    "PackageChangesService",
                                    "Skipping app install due to 'unbundled' flag set: "
                                            .concat(String.valueOf(wearablePackageName)));
                            continue;
                        }
                        if (wearableAsset.getBoolean("download_only", false)) {
                            LogUtil.info(
                                    "PackageChangesService",
                                    "Skipping app install due to 'download only' flag set: "
                                            .concat(String.valueOf(wearablePackageName)));
                            continue;
                        }
                        // -1 means not checked, 0 means the APK declares no GMS version, and a
                        // positive value is the version it requires; only positive values are
                        // compared.
                        int gmsVersionDependency = -1;
                        // With the -1 default, a missing apk_count does not skip; only an explicit
                        // zero does.
                        if (wearableAsset.getInt("apk_count", -1) == 0) {
                            LogUtil.info(
                                    "PackageChangesService",
                                    "Skipping app install due to no apk present: ".concat(String.valueOf(wearablePackageName)));
                            continue;
                        }
                        // Linear scan of all installed packages for an exact package-name match.
                        boolean packageInstalled = false;
                        Iterator<PackageInfo> iterator = getPackageManager().getInstalledPackages(0).iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().applicationInfo.packageName.equals(wearablePackageName)) {
                                packageInstalled = true;
                                break;
                            }
                        }
                        // isChinaDevice devices install the APK asset directly; other devices only
                        // upgrade apps that are already present.
                        if (((FeatureManager) FeatureManager.LOG.get(this)).isChinaDevice()) {
                            if (!packageInstalled) {
                                if (this.whitelistedPackages != null) {
                                    boolean packageWhitelisted = false;
                                    for (int i = 0; i < this.whitelistedPackages.length; i++) {
                                        if (this.whitelistedPackages[i].equals(wearablePackageName)) {
                                            packageWhitelisted = true;
                                            break;
                                        }
                                    }
                                    if (!packageWhitelisted) {
                                        LogUtil.warn(
                                                "PackageChangesService",
                                                String.valueOf(wearablePackageName)
                                                        .concat(" is not updated as it is not whitelisted."));
                                        continue;
                                    }
                                } else {
                                    LogUtil.debugLoggableFormat(
                                            "PackageChangesService",
                                            "Whitelist is allowing everything :%s",
                                            wearablePackageName);
                                }
                            }
                            // The APK bytes come from the asset named apk; without it nothing can
                            // be installed for this entry.
                            Asset asset = wearableAsset.getAsset("apk");
                            if (asset == null) {
                                String assetDebugString = wearableAsset.toString();
                                LogUtil.warn(
                                        "PackageChangesService",
                                        new StringBuilder(
                                                String.valueOf(assetDebugString).length()
                                                        + 30
                                                        + String.valueOf(packageName).length())
                                                .append("Asset in the DataItem is null ")
                                                .append(assetDebugString)
                                                .append(" for ")
                                                .append(packageName)
                                                .toString());
                                continue;
                            }
                            // Passed to both temp-file creation and installApk; DataMap.getString
                            // yields null when the key is absent.
                            String algorithm = wearableAsset.getString("compression_alg");
                            // The dependency check runs only when installerCheckGmsDependencyLe is
                            // on and packageName is not this app's own package.
                            if (((Boolean) WearFlags.installerCheckGmsDependencyLe.get()) && !isOwnPackage(packageName)) {
                                // GMS itself is not checked against GMS, but still gets the
                                // REMOVE_GMS_DEPENDENCY request below.
                                if (!"com.google.android.gms".equals(packageName)) {
                                    try {
                                        // A null descriptor aborts only the check; the install
                                        // still goes ahead below.
                                        ParcelFileDescriptor pfd = CompanionUtil.loadAssetFile(asset);
                                        if (pfd == null) {
                                            LogUtil.error(
                                                    "PackageChangesService",
                                                    TimerEvent.concatTwo(packageName, "Could not get Asset's FD for "));
                                        } else {
                                            File tempPackageFile = null;
                                            try {
                                                // createTempApk gives a file path, which
                                                // AssetManager needs to open the APK's resource
                                                // table.
                                                tempPackageFile = ApkInstaller.createTempApk(this, pfd, packageName, algorithm);
                                                if (tempPackageFile == null) {
                                                    LogUtil.error("PkgMgrPvtUtil", "Could not create a temp file from FD.");
                                                } else {
                                                    // Reads the GMS version the APK declares in its own resources.
                                                    String assetPath = tempPackageFile.getPath();
                                                    AssetManager assetManager = null;
                                                    try {
                                                        // The constructor and addAssetPath are reached by
                                                        // reflection; addAssetPath returns a cookie, and 0
                                                        // means the path could not be added.
                                                        assetManager = AssetManager.class.getConstructor().newInstance();
                                                        Method method = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
                                                        Object addAssetPathResult = method.invoke(assetManager, assetPath);
                                                        if (addAssetPathResult instanceof Integer && ((Integer) addAssetPathResult).intValue() == 0) {
                                                            LogUtil.error(
                                                                    "PkgMgrPvtUtil",
                                                                    TimerEvent.concatTwo(
                                                                            assetPath, "AssetManager#addAssetPath returned 0 for "));
                                                            // A null manager skips the lookup and leaves
                                                            // gmsVersionDependency at -1, so no comparison
                                                            // happens.
                                                            assetManager = null;
                                                        }
                                                    } catch (Exception e) {
                                                        LogUtil.error("PkgMgrPvtUtil", "Failed to instantiate AssetManager: ".concat(e.toString()));
                                                        assetManager = null;
                                                    }
                                                    if (assetManager != null) {
                                                        // Default metrics and the service's current
                                                        // configuration are enough, because only an integer
                                                        // resource is read.
                                                        DisplayMetrics metrics = new DisplayMetrics();
                                                        metrics.setToDefaults();
                                                        Resources apkResources = null;
                                                        try {
                                                            apkResources = new Resources(assetManager, metrics, getResources().getConfiguration());
                                                        } catch (Exception e) {
                                                            LogUtil.error(
                                                                    "PkgMgrPvtUtil",
                                                                    "Failed to construct Resources instance for apk: ".concat(e.toString()));
                                                        }
                                                        if (apkResources != null) {
                                                            // getIdentifier returns 0 when the APK has no such
                                                            // integer resource under packageName.
                                                            int resourceId = apkResources.getIdentifier("google_play_services_version", "integer", packageName);
                                                            if (resourceId != 0) {
                                                                LogUtil.debugLoggableFormat(
                                                                        "PkgMgrPvtUtil",
                                                                        "Found GMS version dependency %s for %s",
                                                                        apkResources.getInteger(resourceId),
                                                                        packageName);
                                                                gmsVersionDependency = apkResources.getInteger(resourceId);
                                                            } else {
                                                                LogUtil.debugLoggable("PkgMgrPvtUtil", "No GMS dependency.");
                                                                gmsVersionDependency = 0;
                                                            }
                                                        }
                                                    }
                                                }
                                            } finally {
                                                // Runs whatever happened above, including
                                                // exceptions, so the temp APK is removed after every
                                                // check.
                                                if (tempPackageFile != null) {
                                                    tempPackageFile.delete();
                                                }
                                            }
                                            // Example: the APK needs 12000000 while installed GMS
                                            // is 11900000, so the install is queued; equal
                                            // versions pass.
                                            if (gmsVersionDependency > 0) {
                                                int installedGmsVersion = getPackageManager()
                                                        .getPackageInfo("com.google.android.gms", 0).versionCode;
                                                if (gmsVersionDependency > installedGmsVersion) {
                                                    LogUtil.warn(
                                                            "PackageChangesService",
                                                            "Package "
                                                                    + packageName
                                                                    + " depends on "
                                                                    + gmsVersionDependency
                                                                    + ", GMS version is: "
                                                                    + installedGmsVersion);
                                                    // Forgetting the fingerprint lets a resend of the
                                                    // same APK be processed again later.
                                                    clearFingerprint(this, packageName);
                                                    // Records the pending dependency with
                                                    // AppGmsDependencyIntentService; the return that
                                                    // follows also skips any remaining wearable entries
                                                    // of this item.
                                                    startService(new Intent(this, AppGmsDependencyIntentService.class)
                                                            .setAction("com.google.android.clockwork.packagemanager.ADD_GMS_DEPENDENCY")
                                                            .putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", packageName));
                                                    LogUtil.warn(
                                                            "PackageChangesService",
                                                            TimerEvent.wrapString(
                                                                    packageName,
                                                                    "Package ",
                                                                    " needs newer version of GMS, queuing for later."));
                                                    return;
                                                }
                                            }
                                            LogUtil.debugLoggableFormat(
                                                    "PackageChangesService",
                                                    "GMS dependency satisfied for %s",
                                                    packageName);
                                        }
                                    } catch (PackageManager.NameNotFoundException notFoundSkip) {
                                        // Not being able to read the GMS version does not block
                                        // the install; flow continues to the removal request and
                                        // installApk.
                                        LogUtil.error(
                                                "PackageChangesService",
                                                "Could not check the version of GMS, maybe GMS is being updated.");
                                    } catch (IllegalArgumentException ex) {
                                        LogUtil.errorWithThrowable("PackageChangesService", ex, "Could not check the version of GMS");
                                    }
                                }
                                // Reached when the check passed, could not run, or was skipped for
                                // GMS, so any dependency recorded earlier for this package is
                                // cleared.
                                startService(new Intent(this, AppGmsDependencyIntentService.class)
                                        .setAction("com.google.android.clockwork.packagemanager.REMOVE_GMS_DEPENDENCY")
                                        .putExtra("android.intent.extra.INSTALLER_PACKAGE_NAME", packageName));
                                LogUtil.debugLoggableFormat(
                                        "PackageChangesService", "Removing GMS dependency for package %s", packageName);
                            }
                            // The boolean argument is false only for this app's own package.
                            ApkInstaller.installApk(
                                    this, packageName, wearablePackageName, !isOwnPackage(packageName), algorithm, companionSdkVersion, companionDeviceVersion);
                            continue;
                        }
                        // Packages not yet installed are ignored on this path, so it only
                        // upgrades.
                        if (packageInstalled) {
                            LogUtil.info(
                                    "PackageChangesService",
                                    "App is installed, so attempting to upgrade ".concat(String.valueOf(wearablePackageName)));
                            // Binds lazily, on the first upgrade that needs the service in this
                            // instance.
                            if (this.embeddedAppsService == null) {
                                boolean bound;
                                synchronized (bindLock) {
                                    if (!isBoundToService) {
                                        // The lock keeps
                                        // isBoundToService and the bind call consistent with each
                                        // other.
                                        bound = bindService(embeddedAppsIntent, embeddedServiceConnection, Context.BIND_AUTO_CREATE);
                                        if (bound) {
                                            isBoundToService = true;
                                        }
                                    } else {
                                        // Already bound earlier, possibly before
                                        // embeddedAppsService was set; the latch wait below covers
                                        // that gap.
                                        bound = true;
                                    }
                                }
                                // A failed bind skips only this package, and the next entry tries
                                // again because isBoundToService stayed false.
                                if (!bound) {
                                    LogUtil.error("PackageChangesService", "Failed to bind to EmbeddedAppsService");
                                    continue;
                                }
                                try {
                                    // Waits with no timeout; an interrupt only logs and falls
                                    // through to the call below.
                                    connectedLatch.await();
                                } catch (InterruptedException ex) {
                                    LogUtil.warnWithThrowable("PackageChangesService", ex, "Exception thrown while connecting");
                                }
                            }
                            try {
                                // Each request gets a new callback stub; a RemoteException is
                                // logged and the loop continues.
                                this.embeddedAppsService.downloadAndInstall(wearablePackageName, new AssetSyncCallbackStub());
                            } catch (RemoteException ex) {
                                LogUtil.errorWithThrowable("PackageChangesService", ex, "Failed to send download+install request.");
                            }
                            continue;
                        }
                        LogUtil.info(
                                "PackageChangesService",
                                "App is not installed, so ignoring ".concat(String.valueOf(wearablePackageName)));
                    }
                } else {
                    // Clearing the fingerprint means a later status-0 item is installed even if
                    // its fingerprint matches the old one.
                    DataMap wearables = map.getDataMap("wearables");
                    if (wearables != null) {
                        clearFingerprint(this, packageName);
                        // Apps are removed only on isChinaDevice devices; elsewhere only the
                        // fingerprint is cleared.
                        if (((FeatureManager) FeatureManager.LOG.get(this)).isChinaDevice()) {
                            for (String toCheck : (Set<String>) wearables.keySet()) {
                                boolean isStandalone = false;
                                if (toCheck == null) {
                                    LogUtil.warn(
                                            "PackageChangesService", "Package name is null in standalone application check");
                                } else {
                                    try {
                                        // Without GET_META_DATA, metaData
                                        // is null and every package would count as not standalone.
                                        Bundle metaData = this.getPackageManager().getApplicationInfo(toCheck, PackageManager.GET_META_DATA).metaData;
                                        // Apps declaring the standalone meta-data flag are kept;
                                        // every other entry, including one whose lookup threw
                                        // because it is not installed, goes to uninstallPackage.
                                        isStandalone =
                                                metaData != null
                                                        && metaData.getBoolean("com.google.android.wearable.standalone");
                                    } catch (PackageManager.NameNotFoundException e2) {
                                        LogUtil.debugLoggableFormat(
                                                "PackageChangesService",
                                                "Application in standalone check is not installed: %s",
                                                toCheck);
                                    }
                                }
                                if (!isStandalone) {
                                    CompanionUtil.uninstallPackage(this, toCheck);
                                }
                            }
                        }
                    }
                }
            }
        } else if ("com.google.android.clockwork.packagemanager.EXAMINE_ALL_PACKAGES".equals(action)) {
            LogUtil.debugLoggable("PackageChangesService", "checking all packages for install");
            // Filter type 1 is DataApi.FILTER_PREFIX, so one buffer holds every item under the APK
            // directory.
            DataItemBuffer buffer =
                    (DataItemBuffer)
                            WearableHostUtil.await(
                                    Wearable.DataApi.getDataItems(
                                            WearableHost.getSharedClient(),
                                            WearableHostUtil.pathToWearUri(CompanionUtil.getApkDirectory(this)),
                                            1));
            try {
                if (!buffer.getStatus().isSuccess()) {
                    LogUtil.error(
                            "PackageChangesService",
                            TimerEvent.appendObjectString(buffer.getStatus(), "Examining all packages for installing failed: "));
                    return;
                } else {
                    Iterator it = buffer.iterator();
                    while (it.hasNext()) {
                        DataItem item = (DataItem) it.next();
                        // freeze() copies the item out of the buffer, which is needed because
                        // buffer items become invalid once the buffer is released.
                        processDataItem((DataItem) item.freeze());
                    }
                }
            } finally {
                // Released on every path, including the early return on a failed status.
                buffer.release();
            }
        }
    }

    private final void processDataItem(DataItem item) {
        // Hands the item to CompanionUtil.startServiceForDataItem aimed at this class, so both
        // lookup actions go through a service start rather than processing inline.
        CompanionUtil.startServiceForDataItem(this, item, PackageChangesIntentService.class);
    }

    private final boolean isOwnPackage(String pkg) {
        // Compares with the running app's package name; used to defer own-package installs and to
        // skip the GMS dependency check.
        return this.getPackageName().equals(pkg);
    }

    private final boolean isInitialSyncComplete() {
        SharedPreferences prefs =
                SharedPreferencesLoader.getStrictPreferences(this, "com.google.android.clockwork.PACKAGE_PREFS");
        // Defaults to false, so a fresh install starts out counting synced packages.
        return prefs.getBoolean("initial_sync_complete", false);
    }

    /**
     * Removes only the APK fingerprint key; the build fingerprint and force-install keys stay, and
     * one mismatch among the three is enough to reinstall.
     */
    private static final void clearFingerprint(Context context, String packageName) {
        SharedPreferences prefs =
                SharedPreferencesLoader.getStrictPreferences(context, "com.google.android.clockwork.PACKAGE_PREFS");
        String fpKey = fingerprintKey(packageName);
        prefs.edit().remove(fpKey).apply();
    }
}
