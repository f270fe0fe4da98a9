/*
 * Clears the layout manager's peek height when the animation ends, so getPeekPosition returns -1
 * and the peek settling zones stop applying.
 */
package com.google.android.clockwork.home.module.stream;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;

final class StreamLayoutManagerPeekResetListener extends SimpleAnimatorListener {
    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        mLayoutManager.setPeekHeight(0);
    }

    StreamLayoutManagerPeekResetListener(StreamLayoutManager layoutManager) {
        super();
        this.mLayoutManager = layoutManager;
    }

    private final StreamLayoutManager mLayoutManager;
}
