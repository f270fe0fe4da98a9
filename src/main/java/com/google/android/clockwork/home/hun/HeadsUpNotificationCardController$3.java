/*
 * Listens to the card background hide animation. onAnimationEnd clears the controller's
 * hideCardBackgroundAnimator. onAnimationComplete sets both the background and its parent to GONE,
 * which removes them from layout as well as hiding them.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.View;

final class HeadsUpNotificationCardController$3 extends SimpleAnimatorListener {
    private final HeadsUpNotificationCardController controller;

    HeadsUpNotificationCardController$3(HeadsUpNotificationCardController headsUpNotificationCardController) {
        this.controller = headsUpNotificationCardController;
    }

    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.controller.hideCardBackgroundAnimator = null;
    }

    public final void onAnimationComplete(Animator a) {
        this.controller.cardBackground.setVisibility(View.GONE);
        this.controller.parent.setVisibility(View.GONE);
    }
}
