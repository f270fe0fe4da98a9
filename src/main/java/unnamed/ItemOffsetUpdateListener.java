/*
 * Eases a holder's horizontal offset back to zero while a ValueAnimator runs, writing each value
 * into its ItemOffsetState.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ItemOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StreamViewHolder holder;
    public final int offset;

    public ItemOffsetUpdateListener(StreamViewHolder holder, int offset) {
        this.holder = holder;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        StreamViewHolder streamViewHolder = holder;
        float fraction = animation.getAnimatedFraction();
        // The offset falls linearly with the fraction: offset 100 at fraction 0.25 stores 75, and
        // fraction 1 stores 0. The cast truncates any remainder.
        streamViewHolder.state.translationX =
                (int)
                        (offset
                                * (1.0f - fraction));
    }
}
