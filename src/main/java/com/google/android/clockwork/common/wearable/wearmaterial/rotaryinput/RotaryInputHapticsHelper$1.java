package com.google.android.clockwork.common.wearable.wearmaterial.rotaryinput;

/**
 * The log wrapper a RotaryInputHapticsHelper hands to HapticPatternLoader; the loader only keeps it.
 */
public final class RotaryInputHapticsHelper$1 {
    final RotaryInputHapticsHelper helper;

    public RotaryInputHapticsHelper$1(RotaryInputHapticsHelper helper) {
        this.helper = helper;
    }
}
