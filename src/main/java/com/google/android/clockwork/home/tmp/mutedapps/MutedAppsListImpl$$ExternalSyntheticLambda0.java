/*
 * Handles a fetched muted-apps setting. When the result is neither an error nor absent and carries
 * a value, the received package names replace the shared set under its lock, and then listeners
 * are notified. Error and absent results are only logged.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.clockwork.api.common.settings.MutedApps;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.protogen.manager.SettingResult;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutedAppsListImpl$$ExternalSyntheticLambda0
        implements Function1 {
    public final MutedAppsListImpl f$0;

    public MutedAppsListImpl$$ExternalSyntheticLambda0(
            MutedAppsListImpl mutedAppsListImpl) {
        this.f$0 = mutedAppsListImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        MutedAppsListImpl mutedAppsListImpl = this.f$0;
        SettingResult settingResult = (SettingResult)obj;
        // A present result whose value is null returns without logging, without changing the set
        // and without notifying listeners.
        if (!settingResult.isError() && !settingResult.isAbsent()) {
            MutedApps mutedApps = (MutedApps) settingResult.getValue();
            if (mutedApps != null) {
                // The names are copied into a new HashSet, so later in-place edits by mute and
                // unmute cannot touch the message's list.
                Set<String> packageNames = new HashSet<>(mutedApps.packageName_);
                String valueOf = String.valueOf(packageNames);
                LogUtil.logD("MutedAppsListImpl", "Received muted packageList".concat(valueOf));
                synchronized (mutedAppsListImpl.lock) {
                    // When the contents match, the existing set object is kept. Listeners are
                    // notified in either case.
                    if (!mutedAppsListImpl.mutedAppPackages.equals(packageNames)) {
                        mutedAppsListImpl.mutedAppPackages = packageNames;
                    }
                }
                // Notification happens after the lock is released, so listener code runs without
                // holding it.
                mutedAppsListImpl.pingListeners();
            }
            return Unit.INSTANCE;
        }
        LogUtil.logD("MutedAppsListImpl", "Error fetching the dataItems.");
        return Unit.INSTANCE;
    }
}
