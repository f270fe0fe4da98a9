package com.google.android.clockwork.home2.module.watchfacepicker.preview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.wearable.app.R;

/** An {@link ImageView} for watch face previews that fades in from a placeholder. */
public class WatchFacePreviewView extends ImageView {
  /**
   * Animated through setShowingness, so animated values are clamped the same way.
   */
  public static final Property<WatchFacePreviewView, Float> SHOWINGNESS =
      new ShowingnessProperty(Float.class, "showingness");

  /**
   * In a range of [0, 1]. {@code 1} is the fully visible form while {@code 0} is the placeholder
   * form. See {@link #showPlaceHolder(Drawable)} and {@link #setImageDrawable(Drawable)}.
   */
  public float mShowingness;
  public final float mMaxElevation;
  public final ObjectAnimator mShowingnessAnimator;

  /** Placeholder background. */
  public Drawable mBackground;

  /**
   * Static and filled lazily, so all views share up to ten saturation filters.
   */
  public static final ColorMatrixColorFilter[] MATRIX_CACHE = new ColorMatrixColorFilter[10];

  public WatchFacePreviewView(Context context) {
    this(context, null);
  }

  public WatchFacePreviewView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WatchFacePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public WatchFacePreviewView(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);

    mMaxElevation =
        getResources().getDimension(R.dimen.w2_watchface_picker_favorites_elevation);
    // The end value is only a placeholder; each fade sets it to 1 before starting.
    mShowingnessAnimator = ObjectAnimator.ofFloat(this, SHOWINGNESS, 0f);
    mShowingnessAnimator.setInterpolator(
        AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in));
    // Starting another animator on the same property cancels this one, so two fades never compete.
    mShowingnessAnimator.setAutoCancel(true);
  }

  /**
   * Fades to the provided {@link Drawable} if {@code shouldAnimate} is {@code true}. Otherwise
   * shows it right away.
   */
  public final void setImageDrawable(Drawable drawable, boolean shouldAnimate) {
    setImageDrawable(drawable);

    if (shouldAnimate) {
      // Resets to the placeholder first so every fade starts from 0.
      setShowingness(0f);
      mShowingnessAnimator.setFloatValues(1f);
      mShowingnessAnimator.start();
    } else {
      // Cancels before jumping to 1 so a running fade cannot pull the value back down.
      mShowingnessAnimator.cancel();
      setShowingness(1f);
    }
  }

  /** Shows the provided placeholder. */
  public final void showPlaceHolder(Drawable drawable) {
    mBackground = drawable;
    this.setBackground(mBackground);
    setImageDrawable(null);
    setShowingness(0f);
    // Without the cancel, a running fade would keep raising showingness over the placeholder.
    mShowingnessAnimator.cancel();
  }

  /**
   * Sets the 'showingness' between this view and the backing placeholder background drawable. A
   * value of {@code 0} will set the view to the full placeholder background while a {@code 1} will
   * set the view to be fully showing this layer's drawable.
   */
  final void setShowingness(float showingness) {
    float clamped = MathUtil.clamp(showingness, 0f, 1f);

    // At 0.95 and above the view is treated as fully shown, and the placeholder background is
    // removed.
    if (clamped >= 0.95f) {
      // We now behave as the original view.
      mShowingness = clamped;
      clearColorFilter();
      setImageAlpha(0xFF);
      setBackground(null);
      setElevation(mMaxElevation);
    } else {
      // Puts back the placeholder that the fully shown branch removed.
      if (getBackground() != mBackground) {
        setBackground(mBackground);
      }
      mShowingness = clamped;

      float showingnessWithBackg = MathUtil.remap$5134CHI68OKKC___0(0.95f, 0f, 0.75f, clamped);

      // Saturation is bucketed to limit the number of color filters allocated.
      int index = (int) (MATRIX_CACHE.length * showingnessWithBackg);
      if (MATRIX_CACHE[index] == null) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(index / (float) MATRIX_CACHE.length);
        MATRIX_CACHE[index] = new ColorMatrixColorFilter(cm);
      }
      setColorFilter(MATRIX_CACHE[index]);
      setImageAlpha((int) (showingnessWithBackg * 0xFF));
      setElevation(MathUtil.remap$5134CHI68OKKC___0(mMaxElevation, 0.75f, 1f, clamped));
    }
  }
}
