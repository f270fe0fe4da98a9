/*
 * Clears the layout manager's peek height when an animation ends; because setPeekHeight only adds
 * the peek margin to positive heights, the result is exactly 0 and the peek point goes away.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;

final class PeekHeightResetListener extends SimpleAnimatorListener {
    private final StreamLayoutManager layoutManager;

    PeekHeightResetListener(StreamLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layoutManager.setPeekHeight(0);
    }
}
