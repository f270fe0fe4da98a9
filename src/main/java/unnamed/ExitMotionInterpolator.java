package unnamed;

import android.view.animation.PathInterpolator;

/** Easing for content that goes out: starts slow and speeds up (the accelerate curve 0.4, 0, 1, 1). */
public final class ExitMotionInterpolator extends PathInterpolator {
    public ExitMotionInterpolator() {
        super(0.4f, 0.0f, 1.0f, 1.0f);
    }
}
