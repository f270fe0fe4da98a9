/*
 * Hides the clock when the hide-clock animation ends: it turns off the layout manager's clock
 * flag, hides the clock view and lets a deferred stream update post.
 */
package com.google.android.clockwork.home.module.stream;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;

final class HideClockListener extends SimpleAnimatorListener {
    private final StreamLayout streamLayout;

    HideClockListener(StreamLayout streamLayout) {
        this.streamLayout = streamLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        StreamLayoutManager streamLayoutManager = (StreamLayoutManager) streamLayout.getLayoutManager();
        streamLayoutManager.setShowingClock(false);
        // Cleared before the post check, so the deferral test no longer sees a started hide-clock
        // animation.
        streamLayout.hideClockAnimator = null;

        streamLayout.maybePostDeferredUpdateCallback("hide clock animating");

        streamLayout.clock.hide();
    }
}
