/*
 * Shows a centered overlay that teaches the swipe gesture. After addToWindow, the next layout pass
 * fades in the text, plays the upward swipe drawable, waits 1.5 seconds, plays the downward one,
 * fades the text out and removes the overlay. onMeasure sizes the view as a square from the
 * available width and stores a centered position for the root, which onLayout then applies. The
 * animation callback gets onAnimationStart when the upward drawable starts, and onAnimationEnd
 * whenever remove runs, whether the sequence finished or was cut short.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.view.OverlayLayout;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

public final class WatchFacePickerSwipeToDismissEduOverlay extends OverlayLayout implements WatchFacePickerOverlay {
  public final View mRootLayout;
  public final ImageView mSwipeDownImageView;
  public final AnimatedVectorDrawable mSwipeDownDrawable;
  public final ImageView mSwipeUpImageView;
  public final AnimatedVectorDrawable mSwipeUpDrawable;
  public final TextView mTextView;
  public boolean mAnimateAppearOnLayout;
  /**
   * Starts as a callback that does nothing, and setAnimationCallback rejects null, so remove can
   * notify it without a null check.
   */
  public Animatable2.AnimationCallback mAnimationCallback = new Animatable2.AnimationCallback() {};

  public WatchFacePickerSwipeToDismissEduOverlay(Context context) {
    super(context, R.layout.w2_watchface_picker_swipe_dismiss_edu_overlay,
        "WatchFacePickerEduOverlay");
    this.mRootLayout = findViewById(R.id.wfp_edu_overlay);
    this.mSwipeUpImageView = (ImageView) findViewById(R.id.wfp_edu_overlay_img_top);
    this.mSwipeUpDrawable = (AnimatedVectorDrawable) this.mSwipeUpImageView.getDrawable();
    this.mTextView = (TextView) findViewById(R.id.wfp_edu_overlay_text);
    this.mSwipeDownImageView = (ImageView) findViewById(R.id.wfp_edu_overlay_img_bottom);
    this.mSwipeDownDrawable = (AnimatedVectorDrawable) this.mSwipeDownImageView.getDrawable();
  }

  @Override
  public final void addToWindow() {
    super.addToWindow();
    // Deferred to the next onLayout so the appear sequence runs once, after the root has been
    // measured and positioned.
    this.mAnimateAppearOnLayout = true;
  }

  /**
   * Removes at once with no exit animation, but goes through remove so the drawable callbacks are
   * cleared and the listener is told.
   */
  public final void animateRemoval() {
    remove();
  }

  @Override
  public final void animateCancel() {
    // Cancels only this view's own property animation; the text fade and the drawables keep
    // running.
    animate().cancel();
  }

  @Override
  public final void remove() {
    // Callbacks are cleared before the drawables are stopped so the chained end handlers set up in
    // onLayout do not go on to the next step or call remove again.
    this.mSwipeUpDrawable.clearAnimationCallbacks();
    this.mSwipeDownDrawable.clearAnimationCallbacks();
    this.mSwipeUpDrawable.stop();
    this.mSwipeDownDrawable.stop();
    // The listener always hears an end, reported against the downward drawable, even when removal
    // cuts the sequence short.
    this.mAnimationCallback.onAnimationEnd(this.mSwipeDownDrawable);
    super.remove();
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    // Places the root at the left and top stored by onMeasure, at its measured size.
    this.mRootLayout.layout(this.mRootLayout.getLeft(), this.mRootLayout.getTop(),
        this.mRootLayout.getLeft() + this.mRootLayout.getMeasuredWidth(),
        this.mRootLayout.getTop() + this.mRootLayout.getMeasuredHeight());

    if (this.mAnimateAppearOnLayout) {
      this.mAnimateAppearOnLayout = false;

      // Animate TextView.
      this.mTextView.setAlpha(0);
      this.mTextView.setVisibility(View.VISIBLE);
      this.mTextView.animate().alpha(1f).setDuration(200).start();

      // Animate top ImageView.
      this.mSwipeUpImageView.setVisibility(View.VISIBLE);
      mAnimationCallback.onAnimationStart(mSwipeUpDrawable);
      this.mSwipeUpDrawable.start();
      this.mSwipeUpDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
        @Override
        public final void onAnimationEnd(Drawable drawable) {
          mSwipeUpImageView.setVisibility(View.INVISIBLE);
          // Continue after a 1.5 second pause.
          new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
              // Animate bottom ImageView.
              mSwipeDownImageView.setVisibility(View.VISIBLE);
              mSwipeDownDrawable.start();
              mSwipeDownDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public final void onAnimationEnd(Drawable drawable) {
                  mSwipeDownImageView.setVisibility(View.INVISIBLE);
                  mTextView.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public final void run() {
                      remove();
                    }
                  }).start();
                }
              });
            }
          }, 1500);
        }
      });
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = View.MeasureSpec.getSize(widthMeasureSpec);
    // Integer.MIN_VALUE is the AT_MOST mode bit, so the root may be at most the full width in both
    // directions.
    int atMostSpec = View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE);

    measureChild(this.mRootLayout, atMostSpec, atMostSpec);

    int w = this.mRootLayout.getMeasuredWidth();
    int h = this.mRootLayout.getMeasuredHeight();
    // Centers the root in a size-by-size square: for size 320 and a 200 by 100 root, left is 60
    // and top is 110.
    int bl = (size / 2) - (w / 2);
    int bt = (size / 2) - (h / 2);

    mRootLayout.setLeft(bl);
    mRootLayout.setTop(bt);

    // The height spec is ignored, so the overlay is always a square as wide as the width spec.
    setMeasuredDimension(size, size);
  }

  @Override
  public final void setAnimationCallback(Animatable2.AnimationCallback callback) {
    this.mAnimationCallback = (Animatable2.AnimationCallback) Preconditions.checkNotNull(callback);
  }
}
