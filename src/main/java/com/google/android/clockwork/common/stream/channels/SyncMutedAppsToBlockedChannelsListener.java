/*
 * Mirrors the muted-apps list into per-app channel blocking whenever that list is invalidated.
 * Every muted app is blocked through ChannelsConfig, and every other installed app is unblocked.
 */
package com.google.android.clockwork.common.stream.channels;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.settings.ChannelsConfig;

import java.util.HashSet;
import java.util.Set;

public final class SyncMutedAppsToBlockedChannelsListener implements MutedAppsList.Listener {
    private final Context context;
    private final ChannelsConfig channelsConfig;
    private final MutedAppsList mutedAppsList;

    public SyncMutedAppsToBlockedChannelsListener(Context context, ChannelsConfig channelsConfig, MutedAppsList mutedAppsList) {
        this.context = context;
        this.channelsConfig = channelsConfig;
        this.mutedAppsList = mutedAppsList;
    }

    @Override // com.google.android.apps.wearable.mutedapps.MutedAppsList.Listener
    public void onMutedAppsListInvalidated() {
        HashSet<String> allApps = new HashSet<>();
        // Flags 0 asks for basic package info only, and just the package names are used.
        for (PackageInfo installedPackage : this.context.getPackageManager().getInstalledPackages(0)) {
            allApps.add(installedPackage.packageName);
        }
        Set<String> mutedApps = this.mutedAppsList.getMutedApps();
        // Adding the muted names covers muted packages that are not installed. Because the names
        // sit in a set, each package gets exactly one blockOrUnblockApp call.
        allApps.addAll(mutedApps);
        for (String str : allApps) {
            this.channelsConfig.blockOrUnblockApp(this.context, mutedApps.contains(str), str);
        }
    }
}
