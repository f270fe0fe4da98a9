/*
 * Listener for the circular reveal that show() starts: it makes the root view visible as the
 * animation begins, records jank for the reveal, and at the end clears transitionInProgress,
 * enters launcher mode and enables swipe dismissal.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.clockwork.home.module.oobe.LauncherCallbacks;
import com.google.android.clockwork.home.common.uimode.UiMode;

final class LauncherModule$LauncherUi$3 extends AnimatorListenerAdapter {
  private final LauncherModule$LauncherUi launcherUi;

  LauncherModule$LauncherUi$3(LauncherModule$LauncherUi ui) {
    super();
    this.launcherUi = ui;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
    // The root view is created INVISIBLE, so it has to become visible when the reveal begins.
    launcherUi.launcherRootView.setVisibility(View.VISIBLE);
    Primes.primes.startJankRecorder(PrimesEvents.HOME_LAUNCHER_REVEAL_JANK);
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    Primes.primes.stopJankRecorder(PrimesEvents.HOME_LAUNCHER_REVEAL_JANK);
    // A cancelled reveal stops jank recording and reports onTransitionCancelled;
    // transitionInProgress and swipe state are not touched here.
    launcherUi.callbacks.onTransitionCancelled();
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    Primes.primes.stopJankRecorder(PrimesEvents.HOME_LAUNCHER_REVEAL_JANK);
    // Announces the first child as focused for accessibility, which requires the list to have at
    // least one child.
    launcherUi.launcherView.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    LauncherCallbacks callbacks = launcherUi.callbacks;
    callbacks.launcherController.transitionInProgress = false;
    // If the launcher should still be open but the module bus refuses to enter launcher mode, the
    // launcher is closed again without animation.
    if (callbacks.launcherController.isLauncherOpen
        && !callbacks.launcherController.moduleBus.tryEnterUiMode(
            UiMode.MODE_LAUNCHER, callbacks.launcherController)) {
      callbacks.launcherController.closeLauncher(false);
    }
    // Swipe dismissal turns on only after the reveal ends; hide() turns it off again.
    launcherUi.launcherRootView.setSwipeable(true);
  }
}
