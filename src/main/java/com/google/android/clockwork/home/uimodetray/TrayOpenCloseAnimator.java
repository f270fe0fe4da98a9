package com.google.android.clockwork.home.uimodetray;

import com.google.android.clockwork.home.anim.SimpleFloatAnimator;

/**
 * Animates the open/close movements of the Tray.
 */
final class TrayOpenCloseAnimator extends SimpleFloatAnimator {
  // The tray position that we are animating to. Allowed values are:
  // 0 <-> open and
  // 1 <-> close.
  public int targetPosition;
  public final TrayUi trayUi;

  TrayOpenCloseAnimator(TrayUi trayUi) {
    this.trayUi = trayUi;
  }

  @Override
  public void onUpdate(float animatedValue) {
    // Position type 2 places the tray at an absolute offset.
    trayUi.setPosition(2, animatedValue);
  }

  @Override
  public void onComplete() {
    // Ends on the logical position rather than the last absolute offset, so the tray settles
    // exactly open or closed.
    trayUi.setPosition(targetPosition, 0);
  }
}
