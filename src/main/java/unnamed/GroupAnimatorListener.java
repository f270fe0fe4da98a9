/*
 * Merges several animators into one start/end signal for a single listener. The first animator to
 * start while none are running opens the group and is reported as the start; later starts only
 * join the running set. When the last running animator ends or cancels, the listener gets one
 * callback, passed the animator that opened the group, and the group is cleared. Repeats are
 * forwarded at once.
 */
package unnamed;

import android.animation.Animator;

import java.util.HashSet;
import java.util.Set;

public final class GroupAnimatorListener implements Animator.AnimatorListener {
    private Animator currentAnimator;
    public Animator.AnimatorListener listener;
    /**
     * This is a HashSet, so an animator that starts twice while running is counted once, and a
     * single end removes it.
     */
    private final Set runningAnimators = new HashSet();

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.runningAnimators.remove(animator);
        // Whether the group reports cancel or end depends only on how its last running animator
        // finishes.
        if (this.runningAnimators.isEmpty()) {
            Animator.AnimatorListener animatorListener = this.listener;
            // With no listener set, only the running set and the opening animator are tracked.
            if (animatorListener != null) {
                animatorListener.onAnimationCancel(this.currentAnimator);
            }
            this.currentAnimator = null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.runningAnimators.remove(animator);
        if (this.runningAnimators.isEmpty()) {
            Animator.AnimatorListener animatorListener = this.listener;
            if (animatorListener != null) {
                animatorListener.onAnimationEnd(this.currentAnimator);
            }
            this.currentAnimator = null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Animator.AnimatorListener animatorListener = this.listener;
        if (animatorListener != null) {
            animatorListener.onAnimationRepeat(animator);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.runningAnimators.isEmpty()) {
            this.currentAnimator = animator;
            Animator.AnimatorListener animatorListener = this.listener;
            if (animatorListener != null) {
                animatorListener.onAnimationStart(animator);
            }
        }
        this.runningAnimators.add(animator);
    }
}
