/*
 * Carries one false-positive detector so the off-body source it is handed to can reach that
 * detector's state.
 */
package com.google.android.clockwork.common.offbody;

public final class ArOffBodyFalsePositiveListener {
    public final ArOffBodyFalsePositiveDetector detector;

    public ArOffBodyFalsePositiveListener(ArOffBodyFalsePositiveDetector arOffBodyFalsePositiveDetector) {
        this.detector = arOffBodyFalsePositiveDetector;
    }
}
