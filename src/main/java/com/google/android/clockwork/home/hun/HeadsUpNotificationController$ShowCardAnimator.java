package com.google.android.clockwork.home.hun;

/**
 * Wrapper for {@link android.animation.ValueAnimator} that tracks if animation should complete with hiding card.
 */
final class HeadsUpNotificationController$ShowCardAnimator extends HeadsUpNotificationController$ReversibleValueAnimator {
  /**
   * When true, a reverse ends off screen at screenHeight and the HUN is removed instead of
   * collapsing to the icon.
   */
  public boolean hide;

  @Override
  public final void reverse() {
    // A plain reverse never hides.
    this.reverse(false);
  }

  public final void reverse(boolean hide) {
    this.hide = hide;
    super.reverse();
  }
}
