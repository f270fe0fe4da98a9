/*
 * Holds the system Vibrator and a PackageManager, both required to be non-null at construction;
 * StreamVibrator uses the PackageManager to look up a posting package's uid and falls back to
 * vibrateBlamingCurrentPackage.
 */
package com.google.android.clockwork.home2.alerting;

import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.google.common.base.Preconditions;

/**
 * Tries to blame as much as possible.
 */
public final class BlamingVibrator {
    public final Vibrator mVibrator;
    public final PackageManager mPackageManager;

    public BlamingVibrator(Vibrator vibrator, PackageManager packageManager) {
        mVibrator = Preconditions.checkNotNull(vibrator);
        mPackageManager = Preconditions.checkNotNull(packageManager);
    }

    public final void vibrateBlamingCurrentPackage(long[] vibrationPattern) {
        mVibrator.vibrate(vibrationPattern, -1);
    }
}
