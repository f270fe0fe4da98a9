// Stand-in for the watch system library's VibratorHelper (not served by any registry): plays a
// vibration pattern blamed on another app's uid and package, through the platform Vibrator's own
// uid-attributing vibrate method.
package com.google.android.clockwork.system.os;

import android.media.AudioAttributes;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibratorHelper {
    private VibratorHelper() {}

    /**
     * Plays {@code pattern} (repeating from index {@code repeat}, or once for -1) as if the app
     * with {@code uid} and {@code packageName} had asked for it. Null attributes mean the
     * default vibration attributes.
     */
    public static void vibrate(Vibrator vibrator, int uid, String packageName, long[] pattern,
            int repeat, AudioAttributes attributes) {
        VibrationAttributes vibrationAttributes = attributes != null
                ? new VibrationAttributes.Builder(attributes).build()
                : new VibrationAttributes.Builder().build();
        vibrator.vibrate(uid, packageName, VibrationEffect.createWaveform(pattern, repeat),
                "VibratorHelper", vibrationAttributes);
    }
}
