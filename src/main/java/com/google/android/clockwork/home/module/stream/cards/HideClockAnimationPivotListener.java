package com.google.android.clockwork.home.module.stream.cards;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.View;

/** A listener that resets the pivotX and pivotY after the animation has finished. */
public final class HideClockAnimationPivotListener
    extends SimpleAnimatorListener {

  private final View icon;
  private final float iconPivotX;
  private final float iconPivotY;

  /**
   * @param icon The icon view whose pivots we will set
   */
  public HideClockAnimationPivotListener(View icon, float pivotX, float pivotY) {
    this.icon = icon;
    this.iconPivotX = pivotX;
    this.iconPivotY = pivotY;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    // Restores the pivot values given at construction when the animation ends. A null icon is
    // skipped.
    if (icon != null) {
      icon.setPivotX(iconPivotX);
      icon.setPivotY(iconPivotY);
    }
  }
}
