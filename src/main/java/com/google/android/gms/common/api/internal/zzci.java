package com.google.android.gms.common.api.internal;

import com.google.android.clockwork.home.hintoverlay.CardinalHintLayout;

/**
 * Glow-loop listener of a CardinalHintLayout: AnimatedVectorDrawableLooper reads the layout from
 * arg$1 after each pass and turns the hint to its next direction.
 */
public final class zzci {
    public final CardinalHintLayout arg$1;

    public zzci(CardinalHintLayout cardinalHintLayout) {
        this.arg$1 = cardinalHintLayout;
    }
}
