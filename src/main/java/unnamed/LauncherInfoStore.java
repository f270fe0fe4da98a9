/*
 * Holds an immutable list of launcher items together with the intent used to query them, and finds
 * items by component or by an encoded string. describe writes the "key : class : package" form,
 * and parseLauncher reads it back, also accepting two-part and key-only strings. Reads of the list
 * go through lock. copyFrom replaces the list without locking, so callers must hold the locks
 * themselves, as LauncherItemLoadTask does.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import java.util.regex.Pattern;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class LauncherInfoStore {
    private static final Pattern separatorPattern;
    public static final Intent mainLauncherIntent;
    private final SplashColorCache splashColorCache;
    public final Object lock = new Object();
    public final Intent intent;
    private final AppIconLoader historyStore;
    private ImmutableList launchers;

    static {
        // The separator includes the surrounding spaces, matching the text describe joins with.
        Pattern compile = Pattern.compile(" : ");
        separatorPattern = compile;
        // Matches activities that declare the standard MAIN action and LAUNCHER category.
        mainLauncherIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
    }

    public LauncherInfoStore(ImmutableList launcherItems, Intent intent, AppIconLoader appIconLoader, SplashColorCache cache) {
        this.intent = intent;
        this.launchers = ImmutableList.copyOf(launcherItems);
        Preconditions.checkNotNull(appIconLoader);
        this.historyStore = appIconLoader;
        Preconditions.checkNotNull(cache);
        this.splashColorCache = cache;
    }

    public static final String describe(LauncherItem launcherItem) {
        return launcherItem.key + " : " + launcherItem.getClassName() + " : " + launcherItem.getPackageName();
    }

    /**
     * Empties the icon loader's cache and the splash colors map, so later lookups have to load
     * these again.
     */
    public final void clearCaches() {
        this.historyStore.iconCache.clear();
        this.splashColorCache.colors.clear();
    }

    /**
     * Linear scan that returns the first item whose package and class both match, or null when
     * none does.
     */
    public final LauncherItem findLauncher(String componentPackage, String componentClass) {
        ImmutableList launchers = getLaunchers();
        int size = launchers.size();
        for (int index = 0; index < size; index++) {
            LauncherItem launcherInfo = (LauncherItem) launchers.get(index);
            if (TextUtils.equals(launcherInfo.getPackageName(), componentPackage) && TextUtils.equals(launcherInfo.getClassName(), componentClass)) {
                return launcherInfo;
            }
        }
        return null;
    }

    public final LauncherItem parseLauncher(String encodedServiceId) {
        LauncherItem correspondingLauncher2;
        String[] decodedId = separatorPattern.split(encodedServiceId);
        // Three parts follow describe's order of key, class and package. For example, "k :
        // com.a.Main : com.a" looks up package com.a with class com.a.Main.
        if (decodedId.length == 3) {
            String deviceId = decodedId[2];
            String profileId = decodedId[1];
            LogUtil.debugLoggableFormat("LauncherInfoManager", "launcherPackageName = %s", deviceId);
            LogUtil.debugLoggableFormat("LauncherInfoManager", "launcherClassName = %s", profileId);
            return findLauncher(deviceId, profileId);
        }
        // Two parts are read as class then package, with no key.
        if (decodedId.length == 2) {
            String deviceId = decodedId[1];
            String profileId = decodedId[0];
            LogUtil.debugLoggableFormat("LauncherInfoManager", "launcherPackageName = %s", deviceId);
            LogUtil.debugLoggableFormat("LauncherInfoManager", "launcherClassName = %s", profileId);
            return findLauncher(deviceId, profileId);
        }
        // A single part is matched against each item's key, and the first match wins. Any other
        // part count yields null.
        if (decodedId.length == 1) {
            String packageName = decodedId[0];
            ImmutableList launchers = getLaunchers();
            int size = launchers.size();
            int index = 0;
            while (true) {
                if (index >= size) {
                    correspondingLauncher2 = null;
                    break;
                }
                LauncherItem launcherItem = (LauncherItem) launchers.get(index);
                index++;
                if (TextUtils.equals(launcherItem.key, packageName)) {
                    correspondingLauncher2 = launcherItem;
                    break;
                }
            }
            return correspondingLauncher2;
        } else {
            return null;
        }
    }

    public final ImmutableList getLaunchers() {
        ImmutableList immutableList;
        synchronized (this.lock) {
            immutableList = this.launchers;
        }
        return immutableList;
    }

    /**
     * Takes the other store's list without locking. The caller must hold both stores' locks, as
     * the loader does.
     */
    public final void copyFrom(LauncherInfoStore launcherInfoStore) {
        this.launchers = launcherInfoStore.launchers;
    }
}
