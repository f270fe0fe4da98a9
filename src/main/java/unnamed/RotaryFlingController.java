/*
 * Holds rotary fling state: the MultiTargetHolder to drive, a new RotaryVelocityTracker, the
 * latest velocities and a flinging flag.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.wear.ambient.MultiTargetHolder;

public final class RotaryFlingController {
    public final MultiTargetHolder controller;
    public boolean flinging;
    /** The rotary velocity of the latest sample. */
    public float lastVelocity;
    /** The velocity of the latest rotary fling. */
    public float lastFlingVelocity;
    public final RotaryVelocityTracker tracker;
    public final boolean supportsRotaryFling;

    public RotaryFlingController(Context context, MultiTargetHolder controller) {
        RotaryVelocityTracker velocityTracker = new RotaryVelocityTracker();
        this.controller = controller;
        this.tracker = velocityTracker;
        // True only on API 30 or 33 exactly, and only on those levels is the package manager asked
        // for the rotary fling feature; on other levels the check short-circuits before the query.
        this.supportsRotaryFling = (Build.VERSION.SDK_INT == Build.VERSION_CODES.R || Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) && context.getPackageManager().hasSystemFeature("android.software.rotary_encoder_fling");
    }
}
