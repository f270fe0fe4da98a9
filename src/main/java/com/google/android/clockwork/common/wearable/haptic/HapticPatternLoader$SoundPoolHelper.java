/*
 * Holds the SoundPool shared by a HapticPatternLoader and every HapticSound it creates.
 */
package com.google.android.clockwork.common.wearable.haptic;

import android.media.SoundPool;

/**
 * Wraps a {@link SoundPool}.
 */
final class HapticPatternLoader$SoundPoolHelper {
    public final SoundPool soundPool;

    public HapticPatternLoader$SoundPoolHelper(SoundPool soundPool) {
        this.soundPool = soundPool;
    }
}
