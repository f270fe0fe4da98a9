/*
 * Listener for the circular hide that hide(true) starts: a cancel reports onTransitionCancelled
 * and a normal end reports onHidden, matching the non-animated paths in hide().
 */
package com.google.android.clockwork.home.module.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LauncherModule$LauncherUi$4 extends AnimatorListenerAdapter {
  private final LauncherModule$LauncherUi launcherUi;

  LauncherModule$LauncherUi$4(LauncherModule$LauncherUi ui) {
    super();
    this.launcherUi = ui;
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
    launcherUi.callbacks.onTransitionCancelled();
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    launcherUi.callbacks.onHidden();
  }
}
