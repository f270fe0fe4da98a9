package com.google.android.clockwork.home.module.stream.cards;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.clockwork.home.view.DrawUtil;

/** A listener that sets the icon alpha as the animation runs. */
public final class HideClockAnimationIconListener
    implements ValueAnimator.AnimatorUpdateListener {

  private final View icon;

  /**
   * @param icon The icon view whose alpha we will set
   */
  public HideClockAnimationIconListener(View icon) {
    this.icon = icon;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be a Float; any other type throws ClassCastException at this cast.
    DrawUtil.setAcceleratedAlpha(icon, (float) animation.getAnimatedValue());
  }
}
