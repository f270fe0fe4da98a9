package unnamed;

import android.animation.ValueAnimator;

/**
 * Moves a swiped card to the animated offset on each frame, while it settles back or slides out.
 */
public final class SwipeOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDismissHandler handler;

    public SwipeOffsetUpdateListener(SwipeDismissHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        handler.setSwipeOffset(((Float) animation.getAnimatedValue()).floatValue());
    }
}
