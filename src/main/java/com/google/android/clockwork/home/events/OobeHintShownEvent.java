package com.google.android.clockwork.home.events;

import com.google.android.clockwork.home.common.oobe.HintOverlay;

/**
 * Event sent when an OOBE hint is shown.
 */
public final class OobeHintShownEvent {

    public final HintOverlay hintOverlay;

    /**
     * The overlay is held by reference, so subscribers see that same object.
     */
    public OobeHintShownEvent(HintOverlay hintOverlay) {
        this.hintOverlay = hintOverlay;
    }
}
