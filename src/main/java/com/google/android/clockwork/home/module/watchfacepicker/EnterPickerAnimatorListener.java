/*
 * Tells the entry animator's current UI callbacks that picker mode has been entered once the
 * animation this listener is attached to ends.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EnterPickerAnimatorListener extends AnimatorListenerAdapter {
  private final WatchFacePickerEntryAnimator animator;

  EnterPickerAnimatorListener(WatchFacePickerEntryAnimator animator) {
    this.animator = animator;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    animator.uiCallbacks.onEnterPickerMode();
  }
}
