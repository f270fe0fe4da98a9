/*
 * Draws a launch splash: a filled circle fades in, grows from half the launch point's size to a
 * scaled share of the bounds and moves to their center. Meanwhile a clip rect grows up and down
 * from a target rect toward the full height. start() sets the endpoints of every in and out
 * animator from the launch geometry, so the out set replays the in motion backwards. reverse(),
 * and onTimeout through it, plays that out set. Each animator update writes one field (alpha,
 * radius, a center coordinate or the clip offset) and invalidates. draw() only reads these fields,
 * and isShowing() works out visibility from alpha and clip height, not from animator state.
 */
package com.google.android.clockwork.sysui.common.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import unnamed.DispatchRunnable5;
import unnamed.IndentingPrinter;
import unnamed.LaunchTimeoutAction;
import unnamed.LaunchTransitionProgressListener;
import unnamed.RunnableAction;
import unnamed.StateDumpable;

/**
 * Drawable that animates a circular splash growing from a launch point towards the center of its
 * bounds, within a vertically expanding clip area, and can play the reverse animation.
 */
public class LaunchTransitionDrawable extends Drawable implements StateDumpable {
  private static final int MAX_ALPHA = 255;
  private static final int LAUNCH_TIMEOUT_MS = 5000;

  /**
   * Used when start() gets a null delay, and restored by fastForward().
   */
  private final int defaultOutStartDelayMs;

  private final Paint splashPaint;
  private final Paint clipBackgroundPaint;
  private final Rect clipRect;
  /**
   * The clip rect at launch time, taken from the target or the bounds. clipRect grows outward from
   * it by the same amount on top and bottom.
   */
  private final Rect initialClipRect;
  private int radius;
  private int centerX;
  private int centerY;
  /**
   * Told about every alpha update, fading in and fading out.
   */
  private LaunchTransitionProgressListener progressListener;

  /**
   * The in and out sets share the same update listeners, so whichever one runs writes the same
   * fields.
   */
  private final AnimatorSet splashInAnimator;
  private final ValueAnimator radiusInAnimator;
  private final ValueAnimator centerXInAnimator;
  private final ValueAnimator centerYInAnimator;
  private final ValueAnimator clipRectInAnimator;

  private final AnimatorSet splashOutAnimator;
  private final ValueAnimator radiusOutAnimator;
  private final ValueAnimator centerXOutAnimator;
  private final ValueAnimator centerYOutAnimator;
  private final ValueAnimator clipRectOutAnimator;

  /**
   * reverse() unschedules this from the drawable before playing the out animation.
   */
  public final Runnable timeoutCallback = new DispatchRunnable5(this, 16);

  public LaunchTransitionDrawable(Resources res) {
    splashPaint = new Paint();
    splashPaint.setStyle(Paint.Style.FILL);
    splashPaint.setAntiAlias(true);
    // Starting at alpha 0 with both clip rects empty makes isShowing() false until the first
    // animation update.
    splashPaint.setAlpha(0);

    // Fills the area between the initial clip rect and the current clip rect.
    clipBackgroundPaint = new Paint();
    clipBackgroundPaint.setStyle(Paint.Style.FILL);

    initialClipRect = new Rect();
    clipRect = new Rect();

    defaultOutStartDelayMs = res.getInteger(2131492933);

    // Each listener is created once and shared by the matching in and out animator.
    ValueAnimator.AnimatorUpdateListener alphaListener = this::onSplashAlphaChanged;
    ValueAnimator.AnimatorUpdateListener radiusUpdateListener = this::onRadiusChanged;
    ValueAnimator.AnimatorUpdateListener updateListenerCenterX = this::onCenterXChanged;
    ValueAnimator.AnimatorUpdateListener updateListenerCenterY = this::onCenterYChanged;

    ValueAnimator.AnimatorUpdateListener updateListenerClipRect = this::onClipRectChanged;

    splashInAnimator = new AnimatorSet();
    // Both in-curves start slowly and speed up. The clip curve leaves its start sooner than the
    // default one.
    PathInterpolator defaultInterpolator = new PathInterpolator(0.6f, 0f, 1f, 1f);
    PathInterpolator clipInterpolator = new PathInterpolator(0.4f, 0f, 1f, 1f);
    int alphaDuration = res.getInteger(2131492928);
    int centerDuration = res.getInteger(2131492931);
    ValueAnimator alphaAnimator = new ValueAnimator();
    alphaAnimator.setIntValues(0, MAX_ALPHA);
    alphaAnimator.setDuration(alphaDuration);
    alphaAnimator.setInterpolator(defaultInterpolator);
    alphaAnimator.addUpdateListener(alphaListener);

    radiusInAnimator = new ValueAnimator();
    // The endpoints are filled in by start(); until then these animators would hold their value at
    // 0.
    radiusInAnimator.setIntValues(0, 0);
    radiusInAnimator.setDuration(res.getInteger(2131492930));
    radiusInAnimator.setInterpolator(defaultInterpolator);
    radiusInAnimator.addUpdateListener(radiusUpdateListener);

    centerXInAnimator = new ValueAnimator();
    centerXInAnimator.setIntValues(0, 0);
    centerXInAnimator.setDuration(centerDuration);
    // The delay makes the center motion end together with the alpha fade. With alpha at 300 ms and
    // center at 200 ms, the center starts at 100 ms and both end at 300 ms.
    centerXInAnimator.setStartDelay(alphaDuration - centerDuration);
    centerXInAnimator.setInterpolator(defaultInterpolator);
    centerXInAnimator.addUpdateListener(updateListenerCenterX);

    centerYInAnimator = new ValueAnimator();
    centerYInAnimator.setIntValues(0, 0);
    centerYInAnimator.setDuration(centerDuration);
    centerYInAnimator.setStartDelay(alphaDuration - centerDuration);
    centerYInAnimator.setInterpolator(defaultInterpolator);
    centerYInAnimator.addUpdateListener(updateListenerCenterY);

    clipRectInAnimator = new ValueAnimator();
    clipRectInAnimator.setIntValues(0, 0);
    clipRectInAnimator.setDuration(res.getInteger(2131492929));
    clipRectInAnimator.setInterpolator(clipInterpolator);
    clipRectInAnimator.addUpdateListener(updateListenerClipRect);

    // All five start together, and the set ends when the longest one ends.
    splashInAnimator.playTogether(
        alphaAnimator,
        radiusInAnimator,
        centerXInAnimator,
        centerYInAnimator,
        clipRectInAnimator);

    splashOutAnimator = new AnimatorSet();
    // start() replaces this delay on every launch.
    splashOutAnimator.setStartDelay(defaultOutStartDelayMs);
    // The out-curves start fast and slow down toward the end, the reverse of the in-curves.
    PathInterpolator defaultOutInterpolator = new PathInterpolator(0.0f, 0, 0.4f, 1);
    PathInterpolator clipOutInterpolator = new PathInterpolator(0.0f, 0, 0.2f, 1);
    int alphaOutDuration = res.getInteger(2131492932);
    int centerOutDuration = res.getInteger(2131492936);
    ValueAnimator alphaOutAnimator = new ValueAnimator();
    alphaOutAnimator.setIntValues(MAX_ALPHA, 0);
    alphaOutAnimator.setDuration(alphaOutDuration);
    alphaOutAnimator.setInterpolator(new LinearInterpolator());
    alphaOutAnimator.addUpdateListener(alphaListener);

    radiusOutAnimator = new ValueAnimator();
    radiusOutAnimator.setIntValues(0, 0);
    radiusOutAnimator.setDuration(res.getInteger(2131492935));
    radiusOutAnimator.setInterpolator(defaultOutInterpolator);
    radiusOutAnimator.addUpdateListener(radiusUpdateListener);

    centerXOutAnimator = new ValueAnimator();
    centerXOutAnimator.setIntValues(0, 0);
    centerXOutAnimator.setDuration(centerOutDuration);
    // Lines up the end of the out center motion with the end of the out fade, in the same way as
    // the in set.
    centerXOutAnimator.setStartDelay(alphaOutDuration - centerOutDuration);
    centerXOutAnimator.setInterpolator(defaultOutInterpolator);
    centerXOutAnimator.addUpdateListener(updateListenerCenterX);

    centerYOutAnimator = new ValueAnimator();
    centerYOutAnimator.setIntValues(0, 0);
    centerYOutAnimator.setDuration(centerOutDuration);
    centerYOutAnimator.setStartDelay(alphaOutDuration - centerOutDuration);
    centerYOutAnimator.setInterpolator(defaultOutInterpolator);
    centerYOutAnimator.addUpdateListener(updateListenerCenterY);

    clipRectOutAnimator = new ValueAnimator();
    clipRectOutAnimator.setIntValues(0, 0);
    clipRectOutAnimator.setDuration(res.getInteger(2131492934));
    clipRectOutAnimator.setInterpolator(clipOutInterpolator);
    clipRectOutAnimator.addUpdateListener(updateListenerClipRect);

    splashOutAnimator.playTogether(
        alphaOutAnimator,
        radiusOutAnimator,
        centerXOutAnimator,
        centerYOutAnimator,
        clipRectOutAnimator);
  }

  /**
   * Alpha and clipRect are both reset, so isShowing() returns false afterwards.
   */
  public void cancelAndHide() {
    // Both sets are stopped before the reset; otherwise a running update would write alpha or clip
    // again right after.
    if (splashInAnimator.isRunning()) {
      splashInAnimator.cancel();
    }
    if (splashOutAnimator.isRunning()) {
      splashOutAnimator.cancel();
    }
    splashPaint.setAlpha(0);
    // Making clipRect equal to initialClipRect makes the clip test in isShowing() false.
    clipRect.set(initialClipRect);
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    // Nothing is drawn while isShowing() is false.
    if (isShowing()) {
      // Fill the areas above and below the initial clip rect.
      canvas.drawRect(clipRect.left, clipRect.top, clipRect.right, initialClipRect.top,
          clipBackgroundPaint);
      canvas.drawRect(clipRect.left, initialClipRect.bottom, clipRect.right, clipRect.bottom,
          clipBackgroundPaint);

      // Draw the splash circle, clipped to the current clip rect.
      canvas.save();
      canvas.clipRect(clipRect);
      canvas.drawCircle(centerX, centerY, radius, splashPaint);
      canvas.restore();
    }
  }

  public void onSplashAlphaChanged(ValueAnimator animator) {
    // The values are Integers because every animator was set up with setIntValues.
    int alpha = (Integer) animator.getAnimatedValue();
    splashPaint.setAlpha(alpha);
    invalidateSelf();

    if (progressListener != null) {
      progressListener.onProgress();
    }
  }

  public void onClipRectChanged(ValueAnimator animator) {
    // mod is how far the clip reaches above and below the initial rect, so it grows by 2 * mod in
    // height.
    int mod = (Integer) animator.getAnimatedValue();
    clipRect.set(initialClipRect.left, initialClipRect.top - mod,
        initialClipRect.right, initialClipRect.bottom + mod);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    // The reported opacity follows isShowing(): translucent while the splash is showing,
    // transparent otherwise.
    return isShowing() ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
  }

  public boolean isRunningOrShowing() {
    // Also true while a set is running but nothing is visible yet, such as on the first frames of
    // the fade-in.
    return isShowing() || splashInAnimator.isRunning() || splashOutAnimator.isRunning();
  }

  public boolean isShowing() {
    // Either sign counts, so a faded-out circle with a clip still enlarged still shows and keeps
    // drawing the background bands.
    return splashPaint.getAlpha() > 0 || clipRect.height() > initialClipRect.height();
  }

  public boolean isStarted() {
    // isStarted also covers the out set while it waits out its start delay.
    return splashInAnimator.isStarted() || splashOutAnimator.isStarted();
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter cf) {}

  public void onTimeout() {
    // The timeout reverses with no follow-up action.
    reverse(null);
  }

  public void onRadiusChanged(ValueAnimator animator) {
    radius = (Integer) animator.getAnimatedValue();
    invalidateSelf();
  }

  public void onCenterXChanged(ValueAnimator animator) {
    centerX = (Integer) animator.getAnimatedValue();
    invalidateSelf();
  }

  public void onCenterYChanged(ValueAnimator animator) {
    centerY = (Integer) animator.getAnimatedValue();
    invalidateSelf();
  }

  /**
   * If showing, cancels the in animation and the timeout and plays the out animation, with
   * {@code afterReverse} handed to the out animation's listener.
   */
  public void reverse(final Runnable afterReverse) {
    // When nothing is showing, no out animation plays and afterReverse never runs.
    if (!isShowing()) {
      return;
    }
    unscheduleSelf(timeoutCallback);
    // Listeners are removed before cancelling, so cancelling the in set does not fire the listener
    // start() attached, and an earlier reverse's action does not run again.
    splashInAnimator.removeAllListeners();
    splashOutAnimator.removeAllListeners();
    splashInAnimator.cancel();
    // afterReverse may be null, as it is when onTimeout calls this.
    splashOutAnimator.addListener(new RunnableAction(afterReverse));
    // Plays with the endpoints and start delay from the last start().
    splashOutAnimator.start();
  }

  public void setProgressListener(LaunchTransitionProgressListener listener) {
    progressListener = listener;
  }

  /**
   * Starts the in animation unless the drawable is already showing.
   *
   * @param iconLocation the x and y of the launch point's top left corner
   * @param rawWidth the width of the launch point
   * @param rawHeight the height of the launch point
   * @param scale the final radius as a fraction of half the larger side of the bounds
   * @param target the initial clip rect, or null for the full bounds
   * @param backgroundColor the color of the splash circle
   * @param exitBackgroundColor the color of the area outside the initial clip rect
   * @param afterAnimations handed to the in animation's listener
   * @param outStartDelayMs start delay of the out animation in milliseconds, or null for the
   *     default
   */
  public void start(int[] iconLocation, int rawWidth, int rawHeight, float scale,
      Rect target, int backgroundColor, int exitBackgroundColor, Runnable afterAnimations,
      Long outStartDelayMs) {

    // A launch while already showing is ignored completely, including its colors and callback.
    if (isShowing()) {
      return;
    }

    splashPaint.setColor(backgroundColor);
    clipBackgroundPaint.setColor(exitBackgroundColor);
    // For a 48x40 icon at (100, 200), initialRadius is 24 and the start center is (124, 220).
    int initialRadius = Math.max(rawWidth, rawHeight) / 2;

    int initialX = iconLocation[0] + rawWidth / 2;
    int initialY = iconLocation[1] + rawHeight / 2;
    // Half the larger side of the bounds. For 400x400 bounds and scale 1.5 the final radius is
    // (int)(200 * 1.5) = 300.
    int areaHeight = Math.max(getBounds().width(), getBounds().height()) / 2;

    if (target != null) {
      initialClipRect.set(target.left, target.top, target.right, target.bottom);
    } else {
      initialClipRect.set(getBounds());
    }

    int[] tempInRadius = new int[2];
    int[] tempOutRadius = new int[2];

    tempInRadius[0] = initialRadius;

    centerXInAnimator.setIntValues(initialX, getBounds().width() / 2);
    centerXOutAnimator.setIntValues(getBounds().width() / 2, initialX);

    centerYInAnimator.setIntValues(initialY, getBounds().height() / 2);
    centerYOutAnimator.setIntValues(getBounds().height() / 2, initialY);

    // The out radius starts where the in radius ends and shrinks back to the icon's half-size.
    tempOutRadius[0] = tempInRadius[1] = (int) (areaHeight * scale);

    tempOutRadius[1] = initialRadius;

    radiusInAnimator.setIntValues(tempInRadius);
    radiusOutAnimator.setIntValues(tempOutRadius);

    // The clip offset reaches half the height not covered by the initial rect. With bounds 400
    // tall and a target 200 tall it goes to 100, so the clip fills the full height.
    clipRectInAnimator.setIntValues(0, (getBounds().height() - initialClipRect.height()) / 2);
    clipRectOutAnimator.setIntValues((getBounds().height() - initialClipRect.height()) / 2, 0);

    // Clears the previous launch's listeners so only this launch's afterAnimations is attached.
    splashInAnimator.removeAllListeners();
    splashInAnimator.addListener(new LaunchTimeoutAction(this, afterAnimations));

    splashOutAnimator.removeAllListeners();
    // A null Long selects the resource default; otherwise the value sets the out delay for this
    // launch only.
    splashOutAnimator.setStartDelay(outStartDelayMs != null ? outStartDelayMs : defaultOutStartDelayMs);

    // Stops any out animation left from an earlier launch, so it cannot overwrite the fields
    // during the new in animation.
    splashOutAnimator.cancel();
    splashInAnimator.start();
  }

  /**
   * Dumps diagnostic information to the given print writer.
   */
  @Override
  public void dumpState(IndentingPrinter writer, boolean verbose) {
    writer.println("LaunchTransitionDrawable");
    writer.increaseIndent();

    writer.printKeyValue("isShowing", isShowing());
    writer.printKeyValue("mSplashPaint.alpha", splashPaint.getAlpha());
    writer.printKeyValue("mRadius", radius);
    writer.newline();

    writer.decreaseIndent();
  }

  public void fastForward() {
    // Listeners are removed first, so ending the in set runs no callbacks and the timeout never
    // starts from here.
    splashInAnimator.removeAllListeners();
    splashOutAnimator.removeAllListeners();
    splashOutAnimator.cancel();
    // Calling start then end jumps every in animator to its end value: full alpha, final radius,
    // centered circle and full clip.
    splashInAnimator.start();
    splashInAnimator.end();
    // Undoes any per-launch delay that start() set.
    splashOutAnimator.setStartDelay(defaultOutStartDelayMs);
  }
}
