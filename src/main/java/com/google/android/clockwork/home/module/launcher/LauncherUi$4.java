/*
 * Listens to the launcher hide animation and reports its outcome to the controller's callbacks: a
 * cancelled transition on cancel, onHidden at end.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.clockwork.home.module.oobe.LauncherUiController;

public final class LauncherUi$4 extends AnimatorListenerAdapter {
    private final LauncherUiController controller;

    public LauncherUi$4(LauncherUiController launcherUiController) {
        this.controller = launcherUiController;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animation) {
        this.controller.callbacks.onTransitionCancelled();
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel too, so onHidden also runs when the hide is
        // cancelled.
        this.controller.callbacks.onHidden();
    }
}
