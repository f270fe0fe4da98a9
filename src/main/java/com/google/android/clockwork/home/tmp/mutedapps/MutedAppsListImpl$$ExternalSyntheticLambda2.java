package com.google.android.clockwork.home.tmp.mutedapps;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.wear.common.result.SuccessOrFailure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutedAppsListImpl$$ExternalSyntheticLambda2
        implements Function1 {
    public final MutedAppsListImpl f$0;
    public final String f$1;
    public final ResultCallback f$2;
    public final boolean f$3;

    public MutedAppsListImpl$$ExternalSyntheticLambda2(
            MutedAppsListImpl mutedAppsListImpl, String packageName, ResultCallback callback,
            boolean mute) {
        this.f$0 = mutedAppsListImpl;
        this.f$1 = packageName;
        this.f$2 = callback;
        this.f$3 = mute;
    }

    @Override
    public final Object invoke(Object obj) {
        MutedAppsListImpl mutedAppsListImpl = this.f$0;
        String packageName = this.f$1;
        ResultCallback callback = this.f$2;
        boolean mute = this.f$3;
        SuccessOrFailure sowResult = (SuccessOrFailure) obj;
        // On success, only the package's change is applied: {a} after muting b becomes {a, b},
        // and unmuting a then leaves {b}. Muting a package already in the set keeps it there.
        if (sowResult == SuccessOrFailure.SUCCESS) {
            synchronized (mutedAppsListImpl.lock) {
                // Apply only this package's change to the current set.
                if (mute) {
                    mutedAppsListImpl.mutedAppPackages.add(packageName);
                } else {
                    mutedAppsListImpl.mutedAppPackages.remove(packageName);
                }
            }
            mutedAppsListImpl.pingListeners();
        } else {
            // On failure the change muteApp or unmuteApp made to the local set is undone.
            synchronized (mutedAppsListImpl.lock) {
                if (mute) {
                    mutedAppsListImpl.mutedAppPackages.remove(packageName);
                } else {
                    mutedAppsListImpl.mutedAppPackages.add(packageName);
                }
            }
            LogUtil.logD(
                    "MutedAppsListImpl",
                    "Error writing the updated muted packageList.");
        }
        if (callback != null) {
            // The callback is optional. Status 0 is success and 13 is an error, as in the common
            // status codes.
            callback.onResult(
                    sowResult == SuccessOrFailure.SUCCESS
                            ? new Status(0)
                            : new Status(13));
        }
        return Unit.INSTANCE;
    }
}
