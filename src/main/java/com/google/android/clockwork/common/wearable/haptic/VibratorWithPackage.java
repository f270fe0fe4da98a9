/*
 * Empty interface; HapticEffect casts the loader's instance to RotaryInputHapticsHelper.
 */
package com.google.android.clockwork.common.wearable.haptic;

public interface VibratorWithPackage {}
