/*
 * Gesture recognizer that LauncherModule registers for watch-face mode; it only observes touches,
 * returning 3 while the controller's transition is in progress and 1 otherwise.
 */
package com.google.android.clockwork.home.module.launcher;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.VelocityProvider;

final class LauncherModule$5 implements GestureRecognizer {
  private final LauncherModule $this;

  LauncherModule$5(LauncherModule module) {
    $this = module;
  }

  @Override
  public int onObservedTouchEvent(View root, MotionEvent event, VelocityProvider velocities) {
    return $this.launcherController.transitionInProgress ? 3 : 1;
  }

  /**
   * Left empty, so captured touch events are dropped without effect.
   */
  @Override
  public void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(MotionEvent event,
      VelocityProvider velocities) {}
}
