/*
 * Turns ambient offload on or off for a WearableActivity. The flag is forwarded only when the
 * activity delegate has a wearable controller and the shared wearable library reports version 3 or
 * higher; otherwise the call is ignored without error.
 */
package com.google.android.clockwork.home.watchfaces;

import android.support.wearable.activity.WearableActivity;
import android.support.wearable.internal.SharedLibraryVersion;

import com.google.common.base.Preconditions;

public final class OffloadEnabler {
    private final WearableActivity activity;

    public OffloadEnabler(WearableActivity wearableActivity) {
        this.activity = (WearableActivity) Preconditions.checkNotNull(wearableActivity);
    }

    public final void setAmbientOffloadEnabled(boolean enabled) {
        WearableActivity.Delegate wearableActivityDelegate = this.activity.mDelegate;
        if (wearableActivityDelegate.mWearableController != null) {
            // Checks that the library is present before its version is read.
            SharedLibraryVersion.verifySharedLibraryPresent();
            if (SharedLibraryVersion.VersionHolder.VERSION >= 3) {
                wearableActivityDelegate.mWearableController.setAmbientOffloadEnabled(enabled);
            }
        }
    }
}
