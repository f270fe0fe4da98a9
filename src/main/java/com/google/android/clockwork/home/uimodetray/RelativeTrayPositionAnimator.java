package com.google.android.clockwork.home.uimodetray;

import android.animation.TimeInterpolator;

import com.google.android.clockwork.home.anim.SimpleFloatAnimator;

/** Moves the tray by a distance in its opening direction, from wherever it is. */
final class RelativeTrayPositionAnimator extends SimpleFloatAnimator {
  private final TrayUi trayUi;
  private float lastValue;

  RelativeTrayPositionAnimator(TrayUi trayUi) {
    this.trayUi = trayUi;
  }

  /** Only the change since the last frame is applied, so drags during the animation are kept. */
  void start(float distance, TimeInterpolator interpolator) {
    lastValue = 0f;
    start(0f, distance, 300L, interpolator);
  }

  @Override
  public void onUpdate(float animatedValue) {
    float delta = animatedValue - lastValue;
    lastValue = animatedValue;
    trayUi.setPosition(2, trayUi.getPosition() + delta * trayUi.dragDirection.signum);
  }
}
