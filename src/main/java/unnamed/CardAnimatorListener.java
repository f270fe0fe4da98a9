/*
 * Wraps another animator listener for a card's alpha animation: a cancel first restores the card
 * view to full opacity, and an end first detaches this listener from the alpha animator, before
 * the event reaches the wrapped listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

public final class CardAnimatorListener extends DelegatingAnimatorListener {
    final ViewPropertyAnimator alphaAnimator;
    final StreamViewHolder cardHolder;

    public CardAnimatorListener(Animator.AnimatorListener animatorListener, StreamViewHolder cardHolder, ViewPropertyAnimator alphaAnimator) {
        super(animatorListener);
        this.cardHolder = cardHolder;
        this.alphaAnimator = alphaAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cardHolder.itemView.setAlpha(1.0f);
        super.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener keeps later animations on the same animator from reaching this
        // wrapper.
        this.alphaAnimator.setListener(null);
        super.onAnimationEnd(animator);
    }
}
