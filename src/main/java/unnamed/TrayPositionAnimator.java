/*
 * Animates a 300 ms nudge that is added to the current position. Each frame shifts the tray, in
 * state 2, by the change since the previous frame times the edge direction, so drags made
 * meanwhile are kept. Example: target 30 on FROM_BOTTOM with frames at 10, then 30, moves it by
 * -10, then -20.
 */
package unnamed;

import android.animation.TimeInterpolator;

/**
 * Animates the position of a tray.
 */
final class TrayPositionAnimator extends ProgressAnimator {

    private final TrayPosition trayPosition;
    private float lastValue = 0;

    public TrayPositionAnimator(TrayPosition trayPosition) {
        this.trayPosition = trayPosition;
    }

    @Override
    protected final void onAnimationUpdate(float value) {
        TrayPosition trayPosition = this.trayPosition;
        float delta = value - lastValue;
        trayPosition.setState(2, trayPosition.getTargetPosition() + delta * trayPosition.axis.direction);
        lastValue = value;
    }

    public final void animateTo(float target, TimeInterpolator interpolator) {
        lastValue = 0;
        animate(0, target, 300L, interpolator);
    }
}
