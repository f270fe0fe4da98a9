/*
 * Lists package names that can never be muted, and isPackageMutable returns false only for an
 * exact match against that set. The set is a HashSet, so a null name simply is not found and
 * counts as mutable.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.common.collect.Sets;

import java.util.Set;

public final class MutedAppsConstants {
    public static final Set UNMUTABLE_PACKAGES =
            Sets.newHashSet(new String[]{"android", "com.android.shell", "com.google.android.gms", "com.google.android.wearable.app", "com.google.android.apps.wearable.settings", "com.google.ios.gm", "com.google.android.apps.wearable.phone", "com.xiaomi.xmsf"});

    public static boolean isPackageMutable(String packageName) {
        return !UNMUTABLE_PACKAGES.contains(packageName);
    }
}
