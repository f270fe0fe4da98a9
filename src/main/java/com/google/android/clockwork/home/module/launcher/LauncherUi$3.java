/*
 * Listens to the launcher reveal animation. On start it shows the root view and begins a Primes
 * jank recording for the reveal. Cancel and end both stop that recording. Cancel then reports the
 * cancelled transition, while end finishes the reveal by sending a focus accessibility event,
 * notifying onShown and making the root swipeable.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;
import com.google.android.libraries.performance.primes.Primes;

public final class LauncherUi$3 extends AnimatorListenerAdapter {
    private final LauncherUiController controller;

    public LauncherUi$3(LauncherUiController launcherUiController) {
        this.controller = launcherUiController;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animation) {
        // The root is shown when the reveal starts so the animation has
        // something to draw.
        this.controller.launcherRootView.setVisibility(View.VISIBLE);
        Primes.get().startJankRecorder(PrimesEvents.HOME_LAUNCHER_REVEAL_JANK);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animation) {
        // An Animator calls onAnimationEnd after onAnimationCancel as well, so after a cancel the
        // end steps below also run and the recorder is stopped twice.
        Primes.get().stopJankRecorder(PrimesEvents.HOME_LAUNCHER_REVEAL_JANK);
        this.controller.callbacks.onTransitionCancelled();
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animation) {
        Primes.get().stopJankRecorder(PrimesEvents.HOME_LAUNCHER_REVEAL_JANK);
        // Sent from the first visible child.
        this.controller.launcherView.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.controller.callbacks.onShown();
        // Swiping on the root is switched on only here, after onShown has been called.
        this.controller.launcherRootView.setSwipeable(true);
    }
}
