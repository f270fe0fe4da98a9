package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Holds the launcher entries shown in the app list: the installed activities that match the
 * launcher intent, plus any additional entries, sorted by label.
 */
public final class LauncherInfoManager {
    /** Separates the fields of toFlatString output. */
    public static final Pattern LAUNCHER_INFO_SEPARATOR_PATTERN = Pattern.compile(" : ");
    public static final Intent DEFAULT_INTENT = new Intent("android.intent.action.MAIN")
            .addCategory("android.intent.category.LAUNCHER");

    public final Intent launcherIntent;
    public final LauncherIconCache launcherIconCache;
    public final SplashColorCache splashColorCache;
    public final Object lock = new Object();
    /** Always replaced as a whole and never changed in place; read under lock. */
    private ImmutableList<LauncherInfo> launchers;

    public LauncherInfoManager(ImmutableList<LauncherInfo> launchers, Intent launcherIntent,
            LauncherIconCache launcherIconCache, SplashColorCache splashColorCache) {
        this.launchers = ImmutableList.copyOf(launchers);
        this.launcherIntent = launcherIntent;
        this.launcherIconCache = Preconditions.checkNotNull(launcherIconCache);
        this.splashColorCache = Preconditions.checkNotNull(splashColorCache);
    }

    /** Adopts the other manager's list; the caller holds both managers' locks. */
    final void mergeFromLocked(LauncherInfoManager launcherInfoManager) {
        this.launchers = launcherInfoManager.launchers;
    }

    /** A snapshot that may be iterated without holding the lock. */
    public final ImmutableList<LauncherInfo> getLaunchers() {
        synchronized (lock) {
            return launchers;
        }
    }

    /** The first entry with the given package and class names, or null. */
    final LauncherInfo findLauncherInfo(String launcherPackageName, String launcherClassName) {
        for (LauncherInfo launcherInfo : getLaunchers()) {
            if (TextUtils.equals(launcherInfo.getLauncherPackageName(), launcherPackageName)
                    && TextUtils.equals(launcherInfo.getLauncherClassName(), launcherClassName)) {
                return launcherInfo;
            }
        }
        return null;
    }

    private LauncherInfo findLauncherInfoByName(String label) {
        for (LauncherInfo launcherInfo : getLaunchers()) {
            if (TextUtils.equals(launcherInfo.label, label)) {
                return launcherInfo;
            }
        }
        return null;
    }

    /** Label, class and package, separated by " : ", e.g. "Maps : com.x.Main : com.x". */
    public static String toFlatString(LauncherInfo launcherInfo) {
        return launcherInfo.label + " : " + launcherInfo.getLauncherClassName() + " : "
                + launcherInfo.getLauncherPackageName();
    }

    /**
     * Reverses toFlatString: three or more parts match by class and package, a single part
     * matches by label, anything else finds nothing.
     */
    public final LauncherInfo fromFlatString(String launcherInfo) {
        String[] parts = LAUNCHER_INFO_SEPARATOR_PATTERN.split(launcherInfo);
        if (parts.length > 2) {
            return findLauncherInfo(parts[2], parts[1]);
        }
        return parts.length == 1 ? findLauncherInfoByName(parts[0]) : null;
    }

    /**
     * Builds a manager from the activities that match the launcher intent, skipping hidden and
     * blacklisted ones, plus the additional entries; all are sorted together by label.
     */
    public static LauncherInfoManager loadData(Context context, HomeVisitsLogger homeVisitsLogger,
            FeatureManager featureManager, Intent launcherIntent,
            LauncherIconCache launcherIconCache, SplashColorCache splashColorCache,
            List additionalLaunchers) {
        PackageManager packageManager = context.getPackageManager();
        List<LauncherInfo> launchers = new ArrayList<>();
        for (ResolveInfo resolveInfo :
                packageManager.queryIntentActivities(launcherIntent, PackageManager.GET_META_DATA)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            ComponentName componentName =
                    new ComponentName(activityInfo.packageName, activityInfo.name);
            if (featureManager.shouldHideComponent(activityInfo)
                    || featureManager.isAppPackageBlacklisted(context, activityInfo.packageName)
                    || featureManager.isAppComponentNameBlacklisted$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UGRFDLO6URJ5DPQ4SOBDCKTIIMG_0(componentName)) {
                if (Log.isLoggable("LauncherInfoManager", Log.DEBUG)) {
                    Log.d("LauncherInfoManager", "Skipping " + componentName.flattenToString());
                }
                continue;
            }
            String label = activityInfo.loadLabel(packageManager).toString();
            launchers.add(new LauncherInfoInstalled(launcherIconCache, splashColorCache,
                    componentName, label, homeVisitsLogger, launcherIntent));
        }
        if (additionalLaunchers != null) {
            launchers.addAll(additionalLaunchers);
        }
        Collections.sort(launchers, new LauncherInfoLocaleAwareComparator(Locale.getDefault()));
        return new LauncherInfoManager(ImmutableList.copyOf(launchers), launcherIntent,
                launcherIconCache, splashColorCache);
    }
}
