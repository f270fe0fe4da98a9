/*
 * Shows a watch face preview that can fade in from a desaturated, transparent, lowered state over
 * a placeholder background. applyFade maps a 0 to 1 fraction onto a cached saturation filter,
 * image alpha, elevation and background. setImage either animates FADE_PROPERTY toward 1 with
 * fadeAnimator or jumps straight to the fully shown state. setPreviewBackground resets to a blank
 * preview that shows only the given background.
 */
package com.google.android.clockwork.sysui.mainui.module.watchfacepicker.preview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import unnamed.PreviewFadeProperty;
import com.google.android.clockwork.home.common.math.MathUtil;

public class WatchFacePreviewView extends ImageView {

  public static final int STATE_DEFAULT = 0;
  public float fadeFraction = 0.0f;
  private final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this, FADE_PROPERTY,
      new float[]{0.0f});
  private Drawable pendingBackground;
  private final float restingElevation = getResources().getDimension(2131166224);
  /**
   * Shared by every instance; slot i holds a filter with saturation i / 10 and is filled on first
   * use.
   */
  private static final ColorMatrixColorFilter[] SATURATION_FILTERS = new ColorMatrixColorFilter[10];
  private static final Property FADE_PROPERTY = new PreviewFadeProperty(Float.class);

  public final void setImage(Drawable image, boolean animate) {
    setImageDrawable(image);
    if (animate) {
      // Starts from the fully faded state, so the animator, given only an end value of 1, runs
      // toward full visibility.
      applyFade(0.0f);
      this.fadeAnimator.setFloatValues(new float[]{1.0f});
      this.fadeAnimator.start();
      return;
    }
    // Cancelled before jumping to 1 so a running fade cannot overwrite the final state.
    this.fadeAnimator.cancel();
    applyFade(1.0f);
  }

  public final void setPreviewBackground(Drawable bg) {
    this.pendingBackground = bg;
    setBackground(bg);
    setImageDrawable(null);
    // Enters the faded state with the stored background shown; the cancel stops any fade still
    // heading toward 1.
    applyFade(0.0f);
    this.fadeAnimator.cancel();
  }

  public final void applyFade(float fade) {
    float fade2 = MathUtil.clamp(fade, 0.0f, 1.0f);
    // At 0.95 and above, the preview counts as fully shown: no filter, full alpha, no background
    // and resting elevation.
    if (fade2 >= 0.95f) {
      this.fadeFraction = fade2;
      clearColorFilter();
      setImageAlpha(255);
      setBackground(null);
      setElevation(this.restingElevation);
      return;
    }
    // A full fade clears the background, so it is put back whenever the preview drops below the
    // threshold.
    if (getBackground() != this.pendingBackground) {
      setBackground(this.pendingBackground);
    }
    this.fadeFraction = fade2;
    float progress = MathUtil.remap$5134CHI68OKKC___0(0.95f, 0.0f, 0.75f, fade2);
    // idx indexes a 10-slot array, so progress must stay below 1 for idx to fall in 0 to 9; idx 0
    // is fully greyscale and idx 9 gives saturation 0.9.
    int idx = (int) (10.0f * progress);
    // Saturation filters are created lazily and cached per step.
    if (SATURATION_FILTERS[idx] == null) {
      ColorMatrix matrix = new ColorMatrix();
      int length = SATURATION_FILTERS.length;
      matrix.setSaturation(((float) idx) / 10.0f);
      SATURATION_FILTERS[idx] = new ColorMatrixColorFilter(matrix);
    }
    setColorFilter(SATURATION_FILTERS[idx]);
    setImageAlpha((int) (255.0f * progress));
    setElevation(MathUtil.remap$5134CHI68OKKC___0(this.restingElevation, 0.75f, 1.0f, fade2));
  }

  public WatchFacePreviewView(Context context) {
    this(context, null);
  }

  public WatchFacePreviewView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WatchFacePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public WatchFacePreviewView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.fadeAnimator.setInterpolator(
        AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in));
    // Auto-cancel makes starting this animator cancel other running ObjectAnimators on the same
    // view and property.
    this.fadeAnimator.setAutoCancel(true);
  }
}
