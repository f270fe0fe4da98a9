/*
 * Holder that hands the false-positive detector to the source, whose receiver reads it on each
 * broadcast.
 */
package com.google.android.clockwork.home.offbody;

public final class ArOffBodySource$ArListener {
    public final ArOffBodyFalsePositiveDetector detector;

    ArOffBodySource$ArListener(ArOffBodyFalsePositiveDetector detector) {
        this.detector = detector;
    }
}
