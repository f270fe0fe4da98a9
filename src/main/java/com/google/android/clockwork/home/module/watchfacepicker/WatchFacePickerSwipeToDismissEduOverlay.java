/*
 * Shows a one-shot education overlay that plays a swipe-up animation, waits 1.5 seconds, plays a
 * swipe-down animation, fades a text label in and then out, and removes itself when done.
 * addToWindow sets a flag, and the next onLayout clears it and starts the chain, so the sequence
 * begins only after the view has been laid out once it is added. Each stage hands off to the next
 * through drawable end callbacks and a Handler delay. animateCancel tears that chain down and
 * still reports an end to the caller's callback. onMeasure makes the overlay a square sized from
 * the width and centers the root child inside it.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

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

/**
 * An Edu overlay view containing an animation for showing fling-able areas.
 * This class is very specific to the animations we're playing here.
 */
public final class WatchFacePickerSwipeToDismissEduOverlay extends OverlayLayout
    implements WatchFacePickerOverlay {

  private boolean animateAppearOnLayout;
  private final View rootLayout;
  public final ImageView swipeUpImageView;
  private final AnimatedVectorDrawable swipeUpDrawable;
  public final TextView textView;
  public final ImageView swipeDownImageView;
  public final AnimatedVectorDrawable swipeDownDrawable;

  /**
   * Starts as a callback with no overrides, so the start and end notifications in onLayout and
   * animateCancel can run even if setAnimationCallback was never called.
   */
  private Animatable2.AnimationCallback animationCallback = new Animatable2.AnimationCallback() {
  };

  /**
   * Bound to the looper of the thread that constructs the view; it carries the delayed swipe-down
   * step, so animateCancel can drop that step.
   */
  private final Handler handler = new Handler();

  public WatchFacePickerSwipeToDismissEduOverlay(Context context) {
    super(context, R.layout.w2_watchface_picker_swipe_dismiss_edu_overlay, "WatchFacePickerEduOverlay");
    rootLayout = findViewById(R.id.wfp_edu_overlay);
    swipeUpImageView = (ImageView) findViewById(R.id.wfp_edu_overlay_img_top);
    swipeUpDrawable = (AnimatedVectorDrawable) swipeUpImageView.getDrawable();
    textView = (TextView) findViewById(R.id.wfp_edu_overlay_text);
    swipeDownImageView = (ImageView) findViewById(R.id.wfp_edu_overlay_img_bottom);
    swipeDownDrawable = (AnimatedVectorDrawable) swipeDownImageView.getDrawable();
  }

  @Override
  public void setAnimationCallback(Animatable2.AnimationCallback callback) {
    animationCallback =
        (Animatable2.AnimationCallback) Preconditions.checkNotNull(callback);
  }

  @Override
  public void addToWindow() {
    super.addToWindow();
    // Set after the window add, so the next layout pass starts the animation sequence.
    animateAppearOnLayout = true;
  }

  @Override
  public void animateCancel() {
    animate().cancel();
    // Drops the pending 1500 ms runnable, so the swipe-down stage cannot start after a cancel.
    handler.removeCallbacksAndMessages(null);
    // Callbacks are cleared before stopping, so the stop does not run the chained end handlers,
    // which would start the next stage or remove the overlay.
    swipeUpDrawable.clearAnimationCallbacks();
    swipeDownDrawable.clearAnimationCallbacks();
    swipeUpDrawable.stop();
    swipeDownDrawable.stop();
    // Reports an end using the swipe-down drawable, whichever stage was actually running.
    animationCallback.onAnimationEnd(swipeDownDrawable);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Lays the root out at the left/top that onMeasure assigned, at its measured size; the l, t,
    // r, b arguments are ignored.
    rootLayout.layout(rootLayout.getLeft(), rootLayout.getTop(),
        rootLayout.getLeft() + rootLayout.getMeasuredWidth(),
        rootLayout.getTop() + rootLayout.getMeasuredHeight());

    if (animateAppearOnLayout) {
      // Cleared first, so later layout passes do not restart the sequence.
      animateAppearOnLayout = false;
      // The label starts transparent and fades to opaque over 200 ms.
      textView.setAlpha(0);
      textView.setVisibility(View.VISIBLE);
      textView.animate().alpha(1).setDuration(200).start();

      swipeUpImageView.setVisibility(View.VISIBLE);
      animationCallback.onAnimationStart(swipeUpDrawable);
      swipeUpDrawable.start();
      // Clearing before registering leaves this stage's end handler as the only one on the
      // drawable, so a repeat run does not stack handlers.
      swipeUpDrawable.clearAnimationCallbacks();
      swipeUpDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {

        @Override
        public void onAnimationEnd(Drawable drawable) {
          swipeUpImageView.setVisibility(View.INVISIBLE);
          //  Slight delay before showing the next animation
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              swipeDownImageView.setVisibility(View.VISIBLE);
              swipeDownDrawable.start();
              swipeDownDrawable.clearAnimationCallbacks();
              swipeDownDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                  swipeDownImageView.setVisibility(View.INVISIBLE);
                  // After the swipe-down ends, the label fades out over 200 ms, and only then is
                  // the overlay removed.
                  textView
                      .animate()
                      .alpha(0)
                      .setDuration(200)
                      .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                          remove();
                        }
                      })
                      .start();
                }
              });
            }
          }, 1500);
        }
      });
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    //  Size is based on the width.
    int size = MeasureSpec.getSize(widthMeasureSpec);
    //  Use same size spec for width/height.
    int widthAndHeightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);

    // The AT_MOST spec lets the root come out smaller than the square it is centered in.
    measureChild(rootLayout, widthAndHeightSpec, widthAndHeightSpec);
    int viewWidth = rootLayout.getMeasuredWidth();
    int viewHeight = rootLayout.getMeasuredHeight();
    // With size 320 and a 200x100 root, left = 160 - 100 = 60 and top = 160 - 50 = 110.
    int center = size / 2;
    rootLayout.setLeft(center - (viewWidth / 2));
    rootLayout.setTop(center - (viewHeight / 2));

    // The overlay itself is always size by size, whatever the height spec asked.
    setMeasuredDimension(size, size);
  }
}
