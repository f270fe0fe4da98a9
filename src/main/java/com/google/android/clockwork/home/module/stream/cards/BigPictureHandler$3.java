package com.google.android.clockwork.home.module.stream.cards;

import android.animation.ValueAnimator;

import com.google.android.clockwork.home.view.DrawUtil;

/** Applies the animated alpha to the big picture while it fades in. */
final class BigPictureHandler$3 implements ValueAnimator.AnimatorUpdateListener {
  private final BigPictureHandler handler;

  BigPictureHandler$3(BigPictureHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // Runs from 0 to 1, as set in fadeInBigPicture.
    float alpha = (Float) animation.getAnimatedValue();
    DrawUtil.setAcceleratedAlpha(handler.bigPictureView, alpha);
  }
}
