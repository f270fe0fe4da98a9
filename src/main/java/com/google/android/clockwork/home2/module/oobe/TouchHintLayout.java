/*
 * Shows an animated gesture hint image with optional instruction text, both centred in this
 * overlay's own bounds. setIconType picks an animated drawable and accessibility description for a
 * hint type and hands the drawable to a looper that replays it, or stops the looper for unmatched
 * types. setCenter and setDimensions store an offset and a fixed image size that onLayout reads on
 * the next layout pass. animateRemoval fades the overlay out and then removes it.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.view.ViewUtils;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.wearable.app.R;

/** Shows a hint for a user gesture. Ex. Swipe up text and animation. */
public final class TouchHintLayout extends OobeOverlayLayout {

  public final ImageView mImageView;
  public final AnimatedVectorDrawableLooper mTouchAvdLooper;
  public final TextView mTextView;

  /**
   * Pixel offset of the image from the view centre, added in onLayout; written by setCenter.
   */
  public int mX = -1;
  public int mY = -1;
  /**
   * Fixed image size from setDimensions; -1 on an axis makes onLayout use the image's measured
   * size for that axis.
   */
  public int mWidth = -1;
  public int mHeight = -1;

  public TouchHintLayout(Context context, int cardId, long showMs) {
    super(context, R.layout.w2_oobe_touch_hint_overlay, cardId, showMs);
    // The looper is given a handler bound to the main looper, so anything it posts runs on the UI
    // thread.
    Handler handler = new Handler(context.getMainLooper());
    mImageView = (ImageView) findViewById(R.id.oobe_touch_hint);
    // The cast requires the layout's initial hint drawable to be an AnimatedVectorDrawable, or
    // construction throws ClassCastException.
    mTouchAvdLooper =
        new AnimatedVectorDrawableLooper(
            mImageView, handler, (AnimatedVectorDrawable) mImageView.getDrawable());
    mTouchAvdLooper.repeatDelayMs = 1500L;

    mTextView = (TextView) findViewById(R.id.oobe_touch_hint_text);
  }

  @Override
  public void setIconType(int iconType) {
    super.setIconType(iconType);
    // Defaults used when no case matches: the description is cleared and resId stays 0.
    String contentDescription = "";
    int resId = 0;
    switch (iconType) {
      case 1:
        resId = R.drawable.oobe_tap_animation;
        contentDescription = getResources().getString(R.string.oobe_tap_hint);
        break;
      case 6:
        resId = R.drawable.oobe_swipe_down_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_down_hint);
        break;
      case 7:
        resId = R.drawable.oobe_swipe_down_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_down_hint);
        break;
      case 2:
        resId = R.drawable.oobe_swipe_up_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_up_hint);
        break;
      case 3:
        resId = R.drawable.oobe_swipe_up_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_up_hint);
        break;
      case 8:
        resId = R.drawable.oobe_swipe_left_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_left_hint);
        break;
      case 9:
        resId = R.drawable.oobe_swipe_left_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_left_hint);
        break;
      case 4:
        resId = R.drawable.oobe_swipe_right_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_right_hint);
        break;
      case 5:
        resId = R.drawable.oobe_swipe_right_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_right_hint);
        break;
    }
    mImageView.setContentDescription(contentDescription);
    // A resId of 0 means the type was unmatched; the looper stops and the image keeps whatever
    // drawable it had.
    if (resId != 0) {
      mImageView.setImageResource(resId);
      // setImageResource replaces the drawable, so the looper must be pointed at the new instance
      // before start; each listed resource must also be an AnimatedVectorDrawable.
      mTouchAvdLooper.setDrawable((AnimatedVectorDrawable) mImageView.getDrawable());
      mTouchAvdLooper.start();
    } else {
      mTouchAvdLooper.stop();
    }
  }

  /**
   * Populate the textview with instruction text
   */
  @Override
  public void setText(CharSequence text) {
    ViewUtils.setAndShowOrHideTextView(mTextView, text);
  }

  @Override
  public void animateRemoval() {
    // Cancels any running property animation first so it does not compete with the fade.
    animate().cancel();
    // The end action runs only if the fade completes; a later animateCancel stops it before remove
    // is called.
    animate()
        .alpha(0f)
        .setStartDelay(0L)
        .setDuration(600L)
        .withLayer()
        .withEndAction(
            new Runnable() {
              @Override
              public void run() {
                remove();
              }
            })
        .start();
  }

  @Override
  public void animateCancel() {
    // Stops the fade without restoring alpha, so the overlay stays at whatever opacity it had
    // reached.
    animate().cancel();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Children are placed in this view's own coordinates, using its size rather than its position
    // in the parent.
    final int width = right - left;
    final int height = bottom - top;

    int containerWidth = mWidth != -1 ? mWidth : mImageView.getMeasuredWidth();
    int containerHeight =
        mHeight != -1 ? mHeight : mImageView.getMeasuredHeight();

    // Example: width 400, containerWidth 100, mX 20 gives contentLeft 200 - 50 + 20 = 170 and
    // right edge 270.
    int contentLeft = width / 2 - containerWidth / 2 + mX;
    int contentTop = height / 2 - containerHeight / 2 + mY;
    mImageView.layout(
            contentLeft,
            contentTop,
            contentLeft + containerWidth,
            contentTop + containerHeight);

    int textWidth = mTextView.getMeasuredWidth();
    int textHeight =  mTextView.getMeasuredHeight();
    // The text is always centred and ignores mX and mY.
    int textLeft = width / 2 - textWidth / 2;
    int textTop = height / 2 - textHeight / 2;
    mTextView.layout(
        textLeft, textTop, textLeft + textWidth, textTop + textHeight);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The view takes the spec sizes as given whatever the spec mode, so it fills the space it is
    // offered.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(
        MeasureSpec.getSize(widthMeasureSpec),
        MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override
  public void setCenter(int x, int y) {
    mX = x;
    mY = y;
  }

  @Override
  public void setDimensions(int width, int height) {
    mWidth = width;
    mHeight = height;

    // FIT_XY stretches the drawable to the fixed box; CENTER_INSIDE is used when either dimension
    // is unset.
    mImageView.setScaleType(
        mWidth == -1 || mHeight == -1
            ? ImageView.ScaleType.CENTER_INSIDE
            : ImageView.ScaleType.FIT_XY);
  }

  @Override
  public void onDisplayChanged(int type) {
  }
}
