package com.google.android.clockwork.common.wearable.wearmaterial.rotaryinput;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.common.wearable.haptic.VibratorWithPackage;

/**
 * Plays the haptics of rotary input on a list: the vibrator that HapticPatternLoader blames for
 * its effects. HapticEffect reads the primitive selected last and performs it on the list.
 */
public final class RotaryInputHapticsHelper implements VibratorWithPackage {
    public final RecyclerView recyclerView;

    /** The primitive to play next (7 tick, 1 click; others play nothing). */
    public int currentHapticPrimitive;

    public RotaryInputHapticsHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
