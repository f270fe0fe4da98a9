/*
 * Holds a single constant, a HashSet of seven package names built once when the class loads.
 */
package com.google.android.apps.wearable.mutedapps;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Packages that can not be muted.
 */
public final class MutedAppsConstants {
    /**
     * Membership is by exact package name through hashing, with no prefix matching.
     */
    public static final Set UNMUTABLE_PACKAGES = Sets.newHashSet(
            new String[]{"android", "com.android.shell", "com.google.android.gms", "com.google.android.wearable.app", "com.google.android.apps.wearable.settings",
                    "com.google.ios.gm", "com.google.android.apps.wearable.phone"});
}
