/*
 * Event whose only payload is the HintOverlay that was shown.
 */
package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.home.common.oobe.HintOverlay;

public final class OobeHintShownEvent {
    public final HintOverlay mHintOverlay;

    OobeHintShownEvent(HintOverlay hintOverlay) {
        this.mHintOverlay = hintOverlay;
    }
}
