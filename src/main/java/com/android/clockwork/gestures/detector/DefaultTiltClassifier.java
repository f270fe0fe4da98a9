/*
 * Tilt classifier that passes its filter, strokes calculator and stroke classifier unchanged to
 * AbstractTiltClassifier.
 */
package com.android.clockwork.gestures.detector;

public final class DefaultTiltClassifier extends AbstractTiltClassifier {
    public DefaultTiltClassifier(Filter ether, StrokesCalculator strokesCalc,
            StrokeTiltClassifier strokesClassifier) {
        super(ether, strokesCalc, strokesClassifier);
    }
}
