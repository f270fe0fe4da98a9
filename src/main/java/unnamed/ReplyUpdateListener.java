package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Slides the views below the smart replies back into place as the reply container's size animation
 * runs: they start moved up by the container's height (LayoutChangeHandler kind 7) and end at 0.
 * Kind 3 is the only kind callers build.
 */
public final class ReplyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final List views;
    private final ViewGroup container;
    private final int kind;

    public ReplyUpdateListener(List views, ViewGroup container, int kind) {
        this.views = views;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float remaining = 1.0f - animator.getAnimatedFraction();
        for (Object view : views) {
            ((View) view).setTranslationY(-container.getHeight() * remaining);
        }
    }
}
