/*
 * Animator update listener class that also exposes a public idle state constant of zero.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdateStub implements ValueAnimator.AnimatorUpdateListener {
    public static final int STATE_IDLE = 0;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        throw null;
    }
}
