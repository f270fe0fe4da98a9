/*
 * Shows an animated touch-gesture hint. setIconType maps a gesture code to a drawable and an
 * accessibility description, and hands the drawable to a looper that replays it. A hasContent flag
 * records whether a gesture was chosen, so addToWindow can restart the loop. setCenter and
 * setDimensions store an offset and an optional size, which onLayout uses to place the gesture
 * image around the middle of the layout. The text is centred and raised by an obstruction height
 * read once at construction.
 */
package com.google.android.clockwork.home.hintoverlay;

import com.google.android.clockwork.home.view.ViewUtils;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;
import com.google.android.clockwork.home2.module.oobe.OobeOverlayLayout;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.wearable.app.R;

/**
 * Shows a touch gesture hint overlay.
 */
public final class TouchHintLayout extends OobeOverlayLayout {
  private final TextView textView;
  private final ImageView imageView;
  private final AnimatedVectorDrawableLooper touchAvdLooper;
  private final int offset;

  /**
   * Offsets in pixels from the layout's centre, added as-is in onLayout; they stay -1 until
   * setCenter is called.
   */
  private int x = -1;
  private int y = -1;
  /**
   * An explicit size for the gesture image; -1 means onLayout uses the image's measured size on
   * that axis.
   */
  private int width = -1;
  private int height = -1;
  /**
   * True only while setIconType has chosen a drawable, so addToWindow restarts the loop only when
   * there is something to play.
   */
  private boolean hasContent;

  /**
   * @param times a number of times the AVD loops
   */
  public TouchHintLayout(Context context, int iconType, long delayMs, int times) {
    super(context, R.layout.w2_oobe_touch_hint_overlay, iconType, delayMs);
    Handler handler = new Handler(context.getMainLooper());
    imageView = (ImageView) findViewById(R.id.oobe_touch_hint);
    // Take the AnimatedVectorDrawable from the ImageView.
    touchAvdLooper =
        new AnimatedVectorDrawableLooper(
            imageView,
            handler,
            (AnimatedVectorDrawable) imageView.getDrawable());
    // The looper replays the drawable this many times, waiting 1500 ms between passes.
    touchAvdLooper.times = times;
    touchAvdLooper.repeatDelayMs = 1500L;
    textView = (TextView) findViewById(R.id.oobe_touch_hint_text);
    // Read once here and subtracted from the text's top in every onLayout pass.
    offset = RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.getObstructionHeight(getContext());
  }

  /**
   * Set the icon to use to hint touches.
   *
   * @param iconType to use: 1 is a tap, 2 to 9 are swipes up, right, down and left (short and
   *     long); anything else clears the hint.
   */
  @Override
  public void setIconType(int iconType) {
    // The base class is updated before this class swaps the drawable and starts or stops the
    // looper.
    super.setIconType(iconType);

    String contentDescription;
    int oobeAnimationId;

    switch (iconType) {
      case 2:
        oobeAnimationId = R.drawable.oobe_swipe_up_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_up_hint);
        break;
      case 3:
        oobeAnimationId = R.drawable.oobe_swipe_up_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_up_hint);
        break;
      case 4:
        oobeAnimationId = R.drawable.oobe_swipe_right_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_right_hint);
        break;
      case 5:
        oobeAnimationId = R.drawable.oobe_swipe_right_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_right_hint);
        break;
      case 6:
        oobeAnimationId = R.drawable.oobe_swipe_down_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_down_hint);
        break;
      case 7:
        oobeAnimationId = R.drawable.oobe_swipe_down_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_down_hint);
        break;
      case 8:
        oobeAnimationId = R.drawable.oobe_swipe_left_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_left_hint);
        break;
      case 9:
        oobeAnimationId = R.drawable.oobe_swipe_left_long_animation;
        contentDescription = getResources().getString(R.string.oobe_swipe_left_hint);
        break;
      case 1:
        contentDescription = getResources().getString(R.string.oobe_tap_hint);
        oobeAnimationId = R.drawable.oobe_tap_animation;
        break;
      default:
        contentDescription = "";
        oobeAnimationId = 0;
    }

    imageView.setContentDescription(contentDescription);

    // An id of 0 marks the default case: the looper stops and the hint is treated as empty.
    if (oobeAnimationId != 0) {
      imageView.setImageResource(oobeAnimationId);
      // setImageResource replaces the ImageView's drawable, so the looper must be given the new
      // instance before start, or it would drive the old one.
      touchAvdLooper.setDrawable((AnimatedVectorDrawable) imageView.getDrawable());
      touchAvdLooper.start();
      hasContent = true;
    } else {
      touchAvdLooper.stop();
      hasContent = false;
    }
  }

  @Override
  public void setText(CharSequence text) {
    ViewUtils.setAndShowOrHideTextView(textView, text);
  }

  @Override
  public void setCenter(int x, int y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public void setDimensions(int width, int height) {
    this.width = width;
    this.height = height;
    // FIT_XY is chosen only when both sizes are set, stretching the image into that box; otherwise
    // CENTER_INSIDE keeps its aspect ratio.
    if (this.width != -1 && this.height != -1) {
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    } else {
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }
  }

  @Override
  public void animateCancel() {
    animate().cancel();
    touchAvdLooper.stop();
  }

  @Override
  public void animateRemoval() {
    // Stopping the looper before remove keeps it from posting more frames to a detached view.
    animateCancel();
    remove();
  }

  @Override
  public void onDisplayChanged(int displayId) {
    // Do nothing.  No size requirements here.
  }

  @Override
  public void addToWindow() {
    super.addToWindow();
    if (hasContent) {
      touchAvdLooper.start();
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Example: a 400x400 layout with width -1, a measured width of 100 and x = 20 gives a centre
    // of 200, so l = 200 - 50 + 20 = 170 and the right edge is 270.
    int gestureWidth = (width == -1) ? imageView.getMeasuredWidth() : width;
    int gestureHeight = (height == -1) ? imageView.getMeasuredHeight() : height;
    int gestureViewCenterX = (right - left) / 2;
    int gestureViewCenterY = (bottom - top) / 2;
    int l = gestureViewCenterX - (gestureWidth / 2) + x;
    int t = gestureViewCenterY - (gestureHeight / 2) + y;
    imageView.layout(l, t, l + gestureWidth, t + gestureHeight);

    int tw = textView.getMeasuredWidth();
    int th = textView.getMeasuredHeight();
    int textLeft = (right - left) / 2 - (tw / 2);
    // Example: a text height of 40 and an offset of 30 in a 400-pixel-high layout give textTop =
    // 200 - 20 - 30 = 150.
    int textTop = (bottom - top) / 2 - (th / 2) - offset;
    textView.layout(textLeft, textTop, textLeft + tw, textTop + th);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Children are measured with the parent's specs, but this view always takes the full spec
    // sizes, whatever its children measure.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(
        View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
  }
}
