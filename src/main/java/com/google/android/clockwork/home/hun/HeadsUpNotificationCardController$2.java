/*
 * Clears the controller's showCardBackgroundAnimator when the show animation ends, so a null field
 * means no show animation is tracked. The superclass handler runs first.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;

final class HeadsUpNotificationCardController$2 extends SimpleAnimatorListener {
    private final HeadsUpNotificationCardController controller;

    HeadsUpNotificationCardController$2(HeadsUpNotificationCardController headsUpNotificationCardController) {
        this.controller = headsUpNotificationCardController;
    }

    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.controller.showCardBackgroundAnimator = null;
    }
}
