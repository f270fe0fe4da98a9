/*
 * Adapts a Runnable to an animator listener, running it when an animation ends, including after a
 * cancel, since Android calls onAnimationEnd then too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RunnableAnimatorListener extends AnimatorListenerAdapter {
    final Runnable runnable;

    public RunnableAnimatorListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        runnable.run();
    }
}
