/*
 * Runs when a stream item's exit animation ends. It detaches this listener from the animator,
 * restores the holder's child views and offset state, and then passes the end event to the wrapped
 * listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

final class ExitAnimationListener extends DelegatingAnimatorListener {
    final ViewPropertyAnimator animator;
    final StreamViewHolder holder;

    public ExitAnimationListener(
            Animator.AnimatorListener delegate,
            ViewPropertyAnimator animator,
            StreamViewHolder streamViewHolder) {
        super(delegate);
        this.animator = animator;
        this.holder = streamViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        StreamAnimations.resetViews(holder);
        super.onAnimationEnd(animation);
    }
}
