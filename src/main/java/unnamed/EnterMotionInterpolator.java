package unnamed;

import android.view.animation.PathInterpolator;

/** Easing for content that comes in: starts fast and settles (the decelerate curve 0, 0, 0.2, 1). */
public final class EnterMotionInterpolator extends PathInterpolator {
    public EnterMotionInterpolator() {
        super(0.0f, 0.0f, 0.2f, 1.0f);
    }
}
