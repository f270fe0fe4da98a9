/*
 * Animator update listener whose callback throws a NullPointerException on every update, next to a
 * static int constant fixed at 0.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class StubAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        throw null;
    }

}
