/*
 * Builds the initial LauncherInfoManager. Activities that resolve for the launch intent are
 * filtered by the feature manager and their icons preloaded. A bug report entry is added when the
 * matching setting is on, and a diagnostics entry on non-"user" builds outside the emulator. The
 * combined list is sorted by label and frozen into an ImmutableList for the new manager.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.clockwork.common.emulator.EmulatorUtil;
import com.google.android.clockwork.home.bugreport.LauncherInfoBugReportLauncher;
import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home2.module.oobe.LauncherInfoOobeLauncher;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.stream.bridger.NotificationBridgerService;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Contains logic for initializing a {@link LauncherInfoManager} instance.
 */
final class LauncherInfoManagerInitializer {
    /**
     * The default locale is read once, when the class is initialized, so later locale changes do
     * not change this ordering.
     */
    public static final Comparator COMPARATOR = new LauncherInfoLocaleAwareComparator(Locale
            .getDefault());

    static LauncherInfoManager loadData(Context context, HomeVisitsLogger homeVisitsLogger,
            FeatureManager featureManager, Intent launchIntent, LauncherIconCache
            launcherIconCache) {
        PackageManager packageManager = context.getPackageManager();
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
        List arrayList = new ArrayList();
        LauncherInfoManagerInitializer.addResolvedLaunchers(launchIntent, arrayList,
                context, packageManager, featureManager, homeVisitsLogger, launcherIconCache);
        // The bug report entry is added only when the bug report setting equals "bug_report".
        if (SettingsContract.queryIsValueEqualsForKey(context.getContentResolver(),
                SettingsContract.BUG_REPORT_URI, "bug_report")) {
            arrayList.add(new LauncherInfoBugReportLauncher(context));
        }
        if (!"user".equals(Build.TYPE) && !EmulatorUtil.inEmulator()) {
            String string = "Bridger Diagnostics";
            // This entry has null class and package names, so findLauncherInfo can only match it
            // when both lookup names are null; it can still be found by its label.
            arrayList.add(new LauncherInfo(string, null, null) {
                @Override
                public final void getIcon(LauncherInfo$IconReadyCallback iconReadyCallback) {
                    // Reports a null icon at once.
                    iconReadyCallback.onIconReady(null);
                }

                @Override
                public final boolean launch(Context context) {
                    Intent intent = new Intent(context, NotificationBridgerService.class);
                    intent.setAction("com.google.android.clockwork.stream.bridger.NotificationBridgerService.BRIDGER_DIAGNOSTICS_ACTION");
                    context.startService(intent);
                    Toast.makeText(context, "Diagnostics Requested", Toast.LENGTH_SHORT).show();
                    // Returns true once the service start has been requested, whatever the service
                    // then does.
                    return true;
                }
            });
        }
        // Sorting happens after every entry has been added, so resolved apps and the extra entries
        // are merged into one label order.
        Collections.sort(arrayList, COMPARATOR);
        return new LauncherInfoManager(ImmutableList.copyOf(arrayList), homeVisitsLogger,
                launchIntent, launcherIconCache, instance, packageManager);
    }

    /**
     * GET_META_DATA makes each ActivityInfo carry its manifest metadata, which is then available
     * to the feature manager checks below.
     */
    private static void addResolvedLaunchers(Intent launchIntent, List launchers, Context
            context, PackageManager packageManager, FeatureManager featureManager,
                                             HomeVisitsLogger homeVisitsLogger, final
                                             LauncherIconCache launcherIconCache) {
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(launchIntent,
                PackageManager.GET_META_DATA)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (Log.isLoggable("LauncherInfoManager", Log.DEBUG)) {
                String valueOf = String.valueOf(activityInfo.name);
                Log.d("LauncherInfoManager", valueOf.length() != 0 ? "Fetching info for " + valueOf
                        : new String("Fetching info for "));
            }
            // The checks run in order: hidden component, blacklisted package, blacklisted
            // component name; the first that applies skips the activity with a debug log.
            boolean shouldHideComponent = featureManager.shouldHideComponent(activityInfo);
            ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo
                    .name);
            if (shouldHideComponent) {
                if (Log.isLoggable("LauncherInfoManager", Log.DEBUG)) {
                    String valueOf2 = String.valueOf(activityInfo.packageName);
                    Log.d("LauncherInfoManager", new StringBuilder(String.valueOf(valueOf2).length()
                            + 39).append("Skipping ").append(valueOf2).append(" due to ALT mode " +
                            "metadata flag").toString());
                }
            } else if (featureManager.isAppPackageBlacklisted(context, activityInfo.packageName)) {
                if (Log.isLoggable("LauncherInfoManager", Log.DEBUG)) {
                    String valueOf3 = String.valueOf(activityInfo.packageName);
                    Log.d("LauncherInfoManager", valueOf3.length() != 0 ? "Skipping " +
                            "blacklisted package " + valueOf3
                            : new String("Skipping blacklisted package "));
                }
            } else if (featureManager.isAppComponentNameBlacklisted$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTIIMG_0(componentName)) {
                if (Log.isLoggable("LauncherInfoManager", Log.DEBUG)) {
                    String valueOf4 = String.valueOf(componentName.flattenToString());
                    Log.d("LauncherInfoManager", valueOf4.length() != 0 ? "Skipping blacklisted " +
                            "component name " + valueOf4
                            : new String("Skipping blacklisted component name "));
                }
            } else {
                // The launch intent is passed as the base intent, so each entry built here can
                // launch and copies that intent's action and categories.
                LauncherInfo launcherInfoFromActivityInfo = LauncherInfoManager
                        .launcherInfoFromActivityInfo(launcherIconCache, activityInfo, packageManager,
                        homeVisitsLogger, launchIntent);
                // Preloads the icon into the cache.
                launcherInfoFromActivityInfo.getIcon(new LauncherInfo$IconReadyCallback() {
                    @Override
                    public final void onIconReady(Drawable icon) {
                    }
                });
                // The entry is added whether or not its icon load has finished; only the cache is
                // filled in the background.
                launchers.add(launcherInfoFromActivityInfo);
            }
        }
    }
}
