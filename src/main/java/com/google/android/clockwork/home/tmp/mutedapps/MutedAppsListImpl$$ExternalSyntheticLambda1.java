/*
 * Handles a muted-apps setting result delivered as an update. A present, non-error value replaces
 * the shared set under its lock, and then listeners are notified. This handler does not log the
 * received list, and it logs a different message on error or absence.
 */
package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.clockwork.api.common.settings.MutedApps;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.protogen.manager.SettingResult;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutedAppsListImpl$$ExternalSyntheticLambda1
        implements Function1 {
    public final MutedAppsListImpl f$0;

    public MutedAppsListImpl$$ExternalSyntheticLambda1(
            MutedAppsListImpl mutedAppsListImpl) {
        this.f$0 = mutedAppsListImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        MutedAppsListImpl mutedAppsListImpl = this.f$0;
        SettingResult settingResult = (SettingResult)obj;
        // Absent or error results leave the set unchanged, and listeners are not notified.
        if (!settingResult.isError() && !settingResult.isAbsent()) {
            MutedApps mutedApps = (MutedApps) settingResult.getValue();
            if (mutedApps != null) {
                // The names are copied into a new set so the shared set can later be edited in
                // place without changing the received message.
                Set<String> packageNames =
                        new HashSet(mutedApps.packageName_);
                synchronized (mutedAppsListImpl.lock) {
                    if (!mutedAppsListImpl.mutedAppPackages.equals(packageNames)) {
                        mutedAppsListImpl.mutedAppPackages = packageNames;
                    }
                }
                // This runs outside the lock and even when the contents were equal.
                mutedAppsListImpl.pingListeners();
            }
            return Unit.INSTANCE;
        }
        LogUtil.logD("MutedAppsListImpl", "Error in syncing the muted packageList.");
        return Unit.INSTANCE;
    }
}
