/*
 * Animator listener that runs a given action when an animation ends.
 */
package unnamed;

import android.animation.Animator;

final class OnEndListener extends CancelAwareAnimatorListener {
    final Runnable action;

    public OnEndListener(Runnable action) {
        super();
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        action.run();
    }
}
