/*
 * Forwards each animator callback unchanged to the wrapped listener. Cancel and end can be
 * overridden, so a subclass can add behavior around them, while repeat and start are final and
 * only ever forward.
 */
package unnamed;

import android.animation.Animator;

public class DelegatingAnimatorListener implements Animator.AnimatorListener {
    private final Animator.AnimatorListener delegate;

    /**
     * The delegate is used without a null check, so a null listener makes the first callback
     * throw.
     */
    protected DelegatingAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.delegate = animatorListener;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.delegate.onAnimationCancel(animator);
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.delegate.onAnimationEnd(animator);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        this.delegate.onAnimationRepeat(animator);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.delegate.onAnimationStart(animator);
    }
}
