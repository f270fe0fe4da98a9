package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.view.AnimatorListenerWrapper;

final class CompactStreamMoveAnimator$1 extends AnimatorListenerWrapper {

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only the axes that actually moved are reset; the other translation is left as it is.
        if (this.deltaX != 0) {
            ((CompactStreamCardHolder) this.viewHolder).itemView.setTranslationX(0.0f);
        }
        if (this.deltaY != 0) {
            ((CompactStreamCardHolder) this.viewHolder).itemView.setTranslationY(0.0f);
        }
        // The translation is reset before the wrapped listener is told, so that listener sees the
        // card already at rest.
        super.onAnimationCancel(animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // view.animate() returns the same animator each time, so the listener is cleared here;
        // otherwise it would fire again for later animations on the view.
        animation.setListener(null);
        super.onAnimationEnd(animator);
    }

    private final ViewPropertyAnimator animation;
    private final int deltaX;
    private final CompactStreamCardHolder viewHolder;
    private final int deltaY;

    /**
     * @param listener The AnimatorListener that this class will wrap around
     * @param deltaX horizontal move distance; the X translation is reset on cancel if not zero
     * @param viewHolder view holder of the moved card, used to reset translation in
     *     onAnimationCancel
     * @param deltaY vertical move distance; the Y translation is reset on cancel if not zero
     */
    CompactStreamMoveAnimator$1(
            Animator.AnimatorListener listener,
            int deltaX,
            final CompactStreamCardHolder viewHolder,
            int deltaY,
            ViewPropertyAnimator animation) {
        super(listener);
        this.deltaX = deltaX;
        this.viewHolder = viewHolder;
        this.deltaY = deltaY;
        this.animation = animation;
    }
}
