/*
 * Plain holder for angle limits, sweep, drag and fling state and a velocity tracker, plus a helper
 * that wraps angles back toward -π..π.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.VelocityTracker;

public final class RotaryState {
    public float minAngle;
    public float maxAngle;
    public float startAngle;
    public float sweepDegrees;
    public float sweepRadians;
    public float touchAngle;
    public boolean isDragging;
    public boolean isFlinging;
    public VelocityTracker velocityTracker;
    public RecyclerView recyclerView;
    public float lastAngle;
    public float flingVelocity;

    public RotaryState() {
        this.minAngle = 0.0f;
        this.maxAngle = 0.0f;
        // The sweep defaults to half a turn and is kept in both degrees and radians, so change the
        // two together.
        this.sweepDegrees = 180.0f;
        this.sweepRadians = (float) Math.toRadians(180.0);
    }

    /**
     * Adds or subtracts a single 2π, so 4 rad becomes about -2.28; only inputs within -3π..3π are
     * sure to land inside -π..π.
     */
    public static float normalizeAngle(float f) {
        if (f < -3.141592653589793d) {
            f = (float) (((double) f) + 6.283185307179586d);
        }
        if (f > 3.141592653589793d) {
            f = (float) (((double) f) + -6.283185307179586d);
        }
        return f;
    }
}
