/*
 * Keeps the current immutable list of launchers and answers lookups by component or by label.
 * Readers take the list through getLaunchers, which reads the field under mLock, and every search
 * scans that snapshot. A local broadcast receiver registered in the constructor updates an entry's
 * status when a LAUNCHER_STATUS broadcast names its activity. toFlatString and fromFlatString turn
 * an entry into a " : "-separated string and back again, resolving it against the current list.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Manages instances of {@link LauncherInfo}.
 */
public final class LauncherInfoManager {
    /**
     * Splits the strings produced by toFlatString; it must match the separator written there.
     */
    public static final Pattern LAUNCHER_INFO_SEPARATOR_PATTERN = Pattern.compile(" : ");
    public static final Intent DEFAULT_INTENT = new Intent("android.intent.action.MAIN")
            .addCategory("android.intent.category.LAUNCHER");
    public final Intent mLauncherIntent;
    public final HomeVisitsLogger mHomeVisitsLogger;
    /**
     * The whole list is replaced rather than edited, so a list taken from getLaunchers never
     * changes under its reader.
     */
    public ImmutableList mLaunchers;
    public final LauncherIconCache mLauncherIconCache;
    public final PackageManager mPackageManager;
    public final LocalBroadcastManager mBroadcastManager;
    public final Object mLock = new Object();
    /**
     * Expects an "activity" ActivityInfo extra and a "status" string extra; any other action is
     * logged as a warning and ignored.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Log.isLoggable("LauncherInfoManager", Log.DEBUG)) {
                String valueOf = String.valueOf(intent);
                Log.d("LauncherInfoManager", new StringBuilder(String.valueOf(valueOf).length() +
                        23).append("mReceiver onReceive(): ").append(valueOf).toString());
            }
            ActivityInfo activityInfo = (ActivityInfo) intent.getParcelableExtra("activity");
            switch (intent.getAction()) {
                case "com.google.android.clockwork.action.LAUNCHER_STATUS":
                    LauncherInfoManager.this.setLauncherStatus(activityInfo, intent.getStringExtra
                            ("status"));
                    return;
                default:
                    String valueOf2 = String.valueOf(intent.getAction());
                    Log.w("LauncherInfoManager", valueOf2.length() != 0 ? "Unknown action: " +
                            valueOf2 : new String("Unknown action: "));
                    return;
            }
        }
    };

    /**
     * The receiver is registered as soon as the manager is built, so each new instance listens
     * until mergeFromLocked unregisters it.
     */
    public LauncherInfoManager(ImmutableList launchers, HomeVisitsLogger homeVisitsLogger, Intent
            launcherIntent, LauncherIconCache launcherIconCache, LocalBroadcastManager
                        localBroadcastManager, PackageManager packageManager) {
        this.mLauncherIntent = launcherIntent;
        this.mHomeVisitsLogger = (HomeVisitsLogger) Preconditions.checkNotNull(homeVisitsLogger);
        this.mLaunchers = ImmutableList.copyOf(launchers);
        this.mLauncherIconCache = (LauncherIconCache) Preconditions.checkNotNull
                (launcherIconCache);
        this.mPackageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.clockwork.action.LAUNCHER_STATUS");
        this.mBroadcastManager = (LocalBroadcastManager) Preconditions.checkNotNull
                (localBroadcastManager);
        this.mBroadcastManager.registerReceiver(this.mReceiver, intentFilter);
    }

    /**
     * Takes over the other manager's launcher list; when that manager is a different instance its
     * receiver is unregistered, so only this instance keeps listening for status broadcasts.
     */
    final void mergeFromLocked(LauncherInfoManager launcherInfoManager) {
        this.mLaunchers = launcherInfoManager.mLaunchers;
        if (launcherInfoManager != this) {
            launcherInfoManager.mBroadcastManager.unregisterReceiver(launcherInfoManager.mReceiver);
        }
    }

    public final ImmutableList<LauncherInfo> getLaunchers() {
        ImmutableList immutableList;
        // Reads the field under mLock, and the returned immutable list stays valid for the caller
        // even if the field is later replaced.
        synchronized (this.mLock) {
            immutableList = this.mLaunchers;
        }
        return immutableList;
    }

    /**
     * Builds a throwaway LauncherInfo with a null intent only to compare it against the list; the
     * first equal entry gets the status, and if none matches the status is dropped.
     */
    final void setLauncherStatus(ActivityInfo activityInfo, String status) {
        LauncherInfo launcherInfoFromActivityInfo = LauncherInfoManager.launcherInfoFromActivityInfo(this
                .mLauncherIconCache, activityInfo, this.mPackageManager, this.mHomeVisitsLogger,
                null);
        Iterator iterator = getLaunchers().listIterator(0);
        while (iterator.hasNext()) {
            LauncherInfo launcherInfo = (LauncherInfo) iterator.next();
            if (launcherInfo.equals(launcherInfoFromActivityInfo)) {
                launcherInfo.mStatus = status;
                return;
            }
        }
    }

    /**
     * Linear scan returning the first entry whose package and class both match, or null;
     * TextUtils.equals treats two nulls as equal.
     */
    final LauncherInfo findLauncherInfo(String launcherPackageName, String launcherClassName) {
        Iterator iterator = getLaunchers().listIterator(0);
        while (iterator.hasNext()) {
            LauncherInfo launcherInfo = (LauncherInfo) iterator.next();
            if (TextUtils.equals(launcherInfo.getLauncherPackageName(), launcherPackageName) &&
                    TextUtils.equals(launcherInfo.getLauncherClassName(), launcherClassName)) {
                return launcherInfo;
            }
        }
        return null;
    }

    /**
     * When several entries share a label, the first in list order wins, which after loadData's
     * sort is the first in label order.
     */
    private final LauncherInfo findLauncherInfoByName(String label) {
        Iterator iterator = getLaunchers().listIterator(0);
        while (iterator.hasNext()) {
            LauncherInfo launcherInfo = (LauncherInfo) iterator.next();
            if (TextUtils.equals(launcherInfo.label, label)) {
                return launcherInfo;
            }
        }
        return null;
    }

    /**
     * The label comes from ActivityInfo.loadLabel, so it is whatever the package manager resolves
     * for that activity.
     */
    public static LauncherInfo launcherInfoFromActivityInfo(LauncherIconCache launcherIconCache,
            ActivityInfo activityInfo, PackageManager packageManager, HomeVisitsLogger
            homeVisitsLogger, Intent intent) {
        ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo
                .name);
        String charSequence = activityInfo.loadLabel(packageManager).toString();
        return new LauncherInfoInstalled(launcherIconCache, componentName, charSequence,
                homeVisitsLogger, intent);
    }

    /**
     * Order is label, class, package; for label "Timer", class "a.b.TimerActivity" and package
     * "a.b" the result is "Timer : a.b.TimerActivity : a.b".
     */
    public static String toFlatString(LauncherInfo launcherInfo) {
        String str = launcherInfo.label;
        String str2 = " : ";
        String launcherClassName = launcherInfo.getLauncherClassName();
        String str3 = " : ";
        String launcherPackageName = launcherInfo.getLauncherPackageName();
        return new StringBuilder((((String.valueOf(str).length() + String.valueOf(str2).length
                ()) + String.valueOf(launcherClassName).length()) + String.valueOf(str3).length())
                + String.valueOf(launcherPackageName).length()).append(str).append(str2).append
                (launcherClassName).append(str3).append(launcherPackageName).toString();
    }

    /**
     * Reverses toFlatString against the current list: "Timer : a.b.TimerActivity : a.b" splits
     * into three parts, so index 2 is read as the package and index 1 as the class.
     */
    public final LauncherInfo fromFlatString(String launcherInfo) {
        LauncherInfo findLauncherInfoByName;
        String[] split = LAUNCHER_INFO_SEPARATOR_PATTERN.split(launcherInfo);
        if (split.length > 2) {
            String str = split[2];
            String str2 = split[1];
            if (Log.isLoggable("LauncherInfoManager", Log.DEBUG)) {
                String valueOf = String.valueOf(str);
                Log.d("LauncherInfoManager", valueOf.length() != 0 ? "launcherPackageName = ".concat
                        (valueOf) : new String("launcherPackageName = "));
                valueOf = String.valueOf(str2);
                Log.d("LauncherInfoManager", valueOf.length() != 0 ? "launcherClassName = "
                        .concat(valueOf) : new String("launcherClassName = "));
            }
            LauncherInfo findLauncherInfo = findLauncherInfo(str, str2);
            findLauncherInfoByName = findLauncherInfo;
        } else {
            // A single part is taken as a bare label and looked up by name; exactly two parts
            // match neither form and give null.
            findLauncherInfoByName = split.length == 1 ? findLauncherInfoByName(split[0]) : null;
        }
        return findLauncherInfoByName;
    }

    /**
     * Delegates to LauncherInfoManagerInitializer, which builds the list and the manager.
     */
    public static LauncherInfoManager loadData(Context context, HomeVisitsLogger homeVisitsLogger,
            FeatureManager featureManager, Intent launcherIntent, LauncherIconCache
                launcherIconCache) {
        return LauncherInfoManagerInitializer.loadData(context, homeVisitsLogger, featureManager,
                launcherIntent, launcherIconCache);
    }
}
