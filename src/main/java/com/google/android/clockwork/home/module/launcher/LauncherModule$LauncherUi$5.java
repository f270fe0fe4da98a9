/*
 * Turns a ValueAnimator's absolute integer value into incremental scrollBy calls on the launcher
 * list.
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.ValueAnimator;

final class LauncherModule$LauncherUi$5 implements ValueAnimator.AnimatorUpdateListener {
  private final LauncherModule$LauncherUi launcherUi;

  private int prevValue;

  LauncherModule$LauncherUi$5(LauncherModule$LauncherUi ui) {
    this.launcherUi = ui;
    prevValue = 0;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    int newValue = (Integer) animation.getAnimatedValue();
    // Values 0, 40, 100 scroll by 40 and then 60; prevValue is never reset, so each
    // moveChildToPosition call creates a new instance.
    int delta = newValue - prevValue;
    prevValue = newValue;
    launcherUi.launcherView.scrollBy(0, delta);
  }
}
