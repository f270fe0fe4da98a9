package com.google.android.clockwork.home.alerting;

import android.content.pm.PackageManager;
import android.os.Vibrator;

import com.google.common.base.Preconditions;

/**
 * Vibrates for notifications, trying to blame the correct package for the vibration.
 */
public final class BlamingVibrator {
    public final Vibrator vibrator;
    public final PackageManager packageManager;

    public BlamingVibrator(Vibrator vibrator, PackageManager packageManager) {
        this.vibrator = (Vibrator) Preconditions.checkNotNull(vibrator);
        this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
    }

    /**
     * Plays the pattern once (repeat index -1) and attributes the vibration to this process, since
     * no source package is passed.
     */
    public final void vibrateBlamingCurrentPackage(long[] vibrationPattern) {
        vibrator.vibrate(vibrationPattern, -1);
    }
}
