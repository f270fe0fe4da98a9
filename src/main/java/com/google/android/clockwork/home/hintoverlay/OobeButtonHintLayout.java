package com.google.android.clockwork.home.hintoverlay;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import com.google.android.clockwork.home.view.HardwareButtonHintOverlayView;
import com.google.android.clockwork.home2.module.oobe.OobeOverlayLayout;
import com.google.android.clockwork.views.AnimatedVectorDrawableLooper;
import com.google.android.wearable.app.R;

/**
 * Shows a hardware button hint overlay.
 */
public final class OobeButtonHintLayout extends OobeOverlayLayout {

  private final HardwareButtonHintOverlayView buttonHintDelegate;
  private final AnimatedVectorDrawableLooper buttonAnimation;

  /**
   * Sets up layout.
   *
   * @param times a number of times the AVD loops
   */
  public OobeButtonHintLayout(Context context, int iconType, long delayMs, int times) {
    super(context, R.layout.w2_button_hint, iconType, delayMs);
    // Looper callbacks are posted on the main thread, which owns the views.
    Handler handler = new Handler(context.getMainLooper());
    buttonHintDelegate = (HardwareButtonHintOverlayView) findViewById(R.id.button_hint);

    // Take the AnimatedVectorDrawable from the ImageView.
    buttonAnimation =
        new AnimatedVectorDrawableLooper(
            buttonHintDelegate,
            handler,
            (AnimatedVectorDrawable) buttonHintDelegate.getIconDrawable());
    // Sets the loop parameters.
    buttonAnimation.startDelayMs = 1500L;
    // Wait 1.5 s before the first run and between repeats; times caps the number of runs.
    buttonAnimation.repeatDelayMs = 1500L;
    buttonAnimation.times = times;
  }

  /**
   * Sets the layout's textView field. Updates the hardware button hint's text views.
   */
  @Override
  public void setText(CharSequence text) {
    buttonHintDelegate.hint = text;
    // A null text clears both text views rather than leaving stale hint text.
    CharSequence hintText = buttonHintDelegate.hint;
    if (hintText != null) {
      buttonHintDelegate.titleView.setText(hintText);
      buttonHintDelegate.hintText.setText(buttonHintDelegate.hint);
    } else {
      buttonHintDelegate.titleView.setText("");
      buttonHintDelegate.hintText.setText("");
    }
  }

  @Override
  public void addToWindow() {
    super.addToWindow();
    // Will animate the appearance of the views when the next layout pass takes place. They differ
    // a fair bit so onLayout takes care of figuring out which views to animate.
    animateAppearOnLayout = true;
  }

  /**
   * Set the icon to use to hint a button press.
   *
   * @param iconType 0 for press and release, 10 for press and hold; anything else hides the hint.
   */
  @Override
  public void setIconType(int iconType) {
    super.setIconType(iconType);
    switch (iconType) {
      case 0:
        buttonHintDelegate.setVisibility(View.VISIBLE);
        buttonHintDelegate.setIconResource(R.drawable.oobe_hwbutton_pressrelease_animation);
        // Take the AnimatedVectorDrawable from the ImageView.
        buttonAnimation.setDrawable((AnimatedVectorDrawable) buttonHintDelegate
            .getIconDrawable());
        break;
      case 10:
        buttonHintDelegate.setVisibility(View.VISIBLE);
        buttonHintDelegate.setIconResource(R.drawable.oobe_hwbutton_pressholdrelease_animation);
        buttonAnimation.setDrawable((AnimatedVectorDrawable) buttonHintDelegate
            .getIconDrawable());
        break;
      default:
        // Set visibility to gone for the rest, so we don't show the icon.
        buttonHintDelegate.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public void setCenter(int x, int y) {
    // Do nothing.  No size requirements here.
  }

  @Override
  public void setDimensions(int width, int height) {
    // Do nothing.  No size requirements here.
  }

  @Override
  public void animateCancel() {
    // Cancel any running appear animation and stop the AVD.
    buttonHintDelegate.animate().cancel();
    buttonHintDelegate.hintBubble.animate().cancel();
    buttonAnimation.stop();
  }

  @Override
  public void animateRemoval() {
    // The base asks each hint for a removal; this one has no exit animation and goes at once.
    remove();
  }

  @Override
  public void onDisplayChanged(int displayId) {
    Display display = getDisplay();
    // getDisplay() is null while detached. Other displays' changes are ignored.
    if (display != null && display.getDisplayId() == displayId) {
      buttonHintDelegate.requestLayout();
    }
  }

  // Indicator from addToWindow() that views should be arranged and animated once the views
  // themselves have been laid out -- that way the size and desired position for the animated
  // bits is known.
  private boolean animateAppearOnLayout;

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    buttonHintDelegate.layout(left, top, right, bottom);

    if (animateAppearOnLayout) {
      // Cleared first so later layout passes keep the views in place instead of replaying the
      // appearance.
      animateAppearOnLayout = false;

      // Slide the hint in along the pointer's direction after the delay, then start the AVD.
      Runnable startAnimation = buttonAnimation::start;
      // Degrees from both rotations, converted for Math.cos/sin. The views start one width away
      // along this angle: at 0° that is +width on x, at 90° +width on y.
      double angle =
          Math.toRadians(
              buttonHintDelegate.getRotation()
                  + buttonHintDelegate.hintBubble.getRotation());
      // Without stand-alone text, the whole hint slides in and fades from transparent.
      if (buttonHintDelegate.iconView.getVisibility() == View.GONE) {
        double distance = buttonHintDelegate.getMeasuredWidth();
        buttonHintDelegate.setTranslationX((float) (Math.cos(angle) * distance));
        buttonHintDelegate.setTranslationY((float) (Math.sin(angle) * distance));
        buttonHintDelegate.setAlpha(0f);
        buttonHintDelegate.animate().cancel();
        // The AVD starts only after the slide ends, and its own 1.5 s start delay follows that.
        buttonHintDelegate.animate().translationX(0f).translationY(0f).alpha(1f).withLayer()
            .setDuration(600L).setStartDelay(mDelayMs).withEndAction(startAnimation);
      } else {
        // Only the pointer slides in; the stand-alone text fades in.
        int pointerWidth = buttonHintDelegate.hintBubble.getMeasuredWidth();
        buttonHintDelegate.hintBubble.animate().cancel();
        double distance = pointerWidth;
        buttonHintDelegate.hintBubble.setTranslationX(
            (float) (Math.cos(angle) * distance));
        buttonHintDelegate.hintBubble.setTranslationY(
            (float) (Math.sin(angle) * distance));
        buttonHintDelegate.hintBubble.animate().translationX(0f).translationY(0f)
            .withLayer().setDuration(600L).setStartDelay(mDelayMs).withEndAction(startAnimation);
        // This fade has no end action; starting the AVD is tied to the pointer slide alone.
        buttonHintDelegate.iconView.animate().cancel();
        buttonHintDelegate.iconView.setAlpha(0f);
        buttonHintDelegate.iconView.animate().alpha(1f).withLayer()
            .setDuration(600L).setStartDelay(mDelayMs);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The delegate is measured explicitly against the same specs after the superclass pass.
    measureChild(buttonHintDelegate, widthMeasureSpec, heightMeasureSpec);
  }
}
