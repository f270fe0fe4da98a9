/*
 * Cleans up after a stream item's entry animation. It detaches both listeners from the animator,
 * restores the holder's child views and offset state, and then forwards the end event to the
 * wrapped listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

final class EntryAnimationListener extends DelegatingAnimatorListener {
    final ViewPropertyAnimator animator;
    final StreamViewHolder holder;

    public EntryAnimationListener(
            Animator.AnimatorListener delegate,
            ViewPropertyAnimator animator,
            StreamViewHolder streamViewHolder) {
        super(delegate);
        this.animator = animator;
        this.holder = streamViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Clearing both listeners first stops a reused animator from calling back into this
        // holder.
        animator.setListener(null);
        animator.setUpdateListener(null);
        StreamAnimations.resetViews(holder);
        super.onAnimationEnd(animation);
    }
}
