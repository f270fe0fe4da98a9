/*
 * Animator listener that runs onAnimationFinished only when an animation ends without having been
 * cancelled since it last started.
 */
package unnamed;

import android.animation.Animator;

@Deprecated
public class CancelAwareAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;

    public void onAnimationFinished() {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            onAnimationFinished();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Resetting here lets a reused animator report completion again after an earlier cancel.
        this.cancelled = false;
    }
}
