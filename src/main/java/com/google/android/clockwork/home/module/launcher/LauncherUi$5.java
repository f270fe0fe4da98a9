/*
 * Update listener that turns an animated integer into step-by-step vertical scrolls of the
 * launcher list.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.ValueAnimator;

import com.google.android.clockwork.home.module.oobe.LauncherUiController;

public final class LauncherUi$5 implements ValueAnimator.AnimatorUpdateListener {
    private final LauncherUiController controller;
    /**
     * Starts at 0, so the animator should start at 0; any other start value makes the first step
     * jump by that amount.
     */
    private int prevValue = 0;

    public LauncherUi$5(LauncherUiController launcherUiController) {
        this.controller = launcherUiController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int value = ((Integer) animation.getAnimatedValue()).intValue();
        int temp = this.prevValue;
        this.prevValue = value;
        // Scrolls by the change since the last frame; values 0, 30, 75 scroll by 30 then 45, so
        // the total equals the final value.
        this.controller.launcherView.scrollBy(0, value - temp);
    }
}
