/*
 * Turns an animator's absolute int values into incremental scrollBy calls: values 0, 30, 75 scroll
 * by 30 and then 45. lastValue starts at 0 and is never reset, so the animator should start at 0
 * and each instance serves one run.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    final LauncherScrollController controller;
    private int lastValue;
    
    public ScrollAnimationListener(final LauncherScrollController controller) {
        this.controller = controller;
        this.lastValue = 0;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int intValue = (Integer)valueAnimator.getAnimatedValue();
        final int delta = intValue - this.lastValue;
        this.lastValue = intValue;
        this.controller.recyclerView.scrollBy(0, delta);
    }
}
