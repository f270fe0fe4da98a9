/*
 * Haptic activity that plays a feedback effect through the view held by the loader's
 * blamingVibrator. It chooses the effect from that helper's current primitive, and closing it has
 * nothing to release.
 */
package com.google.android.clockwork.common.wearable.haptic;

import com.google.android.clockwork.common.wearable.wearmaterial.rotaryinput.RotaryInputHapticsHelper;

public final class HapticPatternLoader$HapticEffect implements HapticPatternPlayer$HapticActivity {
    final HapticPatternLoader patternLoader;

    public HapticPatternLoader$HapticEffect(HapticPatternLoader loader) {
        this.patternLoader = loader;
    }

    @Override
    public final void play() {
        try {
            VibratorWithPackage vibratorWithPackage = patternLoader.blamingVibrator;
            // Requires blamingVibrator to be a RotaryInputHapticsHelper, and both the primitive
            // and the view are read from it at play time rather than at construction.
            RotaryInputHapticsHelper rotaryInputHapticsHelper = (RotaryInputHapticsHelper)vibratorWithPackage;

            // Values 7 and 1 are the Tick and Click ids in HapticPatternLoader.PRIMITIVE_NAMES,
            // and any other primitive plays nothing.
            switch (rotaryInputHapticsHelper.currentHapticPrimitive) {
                case 7:
                    rotaryInputHapticsHelper.recyclerView.performHapticFeedback(10002);
                    return;
                case 1:
                    rotaryInputHapticsHelper.recyclerView.performHapticFeedback(10003);
                    return;
                default:
                    return;
            }

        } catch (IllegalArgumentException e) {
            String valueOf = String.valueOf((Object) null);
            String concat = valueOf.length() != 0 ? "Failed to vibrate for ".concat(valueOf) : new String
                    ("Failed to vibrate for ");
        }
    }

    @Override
    public final void close() {

    }
}
