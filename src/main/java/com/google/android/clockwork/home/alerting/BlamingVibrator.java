package com.google.android.clockwork.home.alerting;

import android.content.pm.PackageManager;
import android.media.AudioAttributes;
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

    /** The attributes a notification vibration is played with. */
    public static AudioAttributes createAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    /** Plays the pattern once (repeat index -1) with the given attributes, unattributed. */
    public final void vibrate(long[] vibrationPattern, AudioAttributes attributes) {
        vibrator.vibrate(vibrationPattern, -1, attributes);
    }
}
