/*
 * Draws and animates a colored circle that moves from a source view's center to the middle of this
 * drawable's bounds while growing, plus solid bands that widen a clip rect above and below an
 * initial rect. The constructor builds an in set and an out set of animators, each played
 * together, whose update listeners write shared fields (centerX, centerY, radius, clipRect, splash
 * alpha) and invalidate; draw() only reads those fields. start() fills in the animators' value
 * ranges from the source geometry and the current bounds, then plays the in set. reverse() plays
 * the out set, either when called directly or from timeoutCallback, which the in set's listener
 * added by start() schedules LAUNCH_TIMEOUT_MS later. isShowing(), derived from alpha and clip
 * height, gates start(), reverse() and draw().
 */
package com.google.android.clockwork.home.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import android.os.SystemClock;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import unnamed.RunnableAction;

/**
 * Renders a drawable for the launch transition: a splash circle that moves from the source view to
 * the center of the bounds while growing, together with a vertically expanding clip rect.
 *
 * <p>Due to additional details of the motion, such as the clip rect animation, this drawable should
 * only be used in the context of the launch transition.
 */
public class LaunchTransitionDrawable extends Drawable implements Dumpable {
    private static final int MAX_ALPHA = 255;
    /**
     * Delay before the out set begins, shorter below API level P; start() can override it per
     * launch and fastForward() restores it.
     */
    private static final int DEFAULT_OUT_START_DELAY_MS = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? 250 : 500;
    private static final int IN_TRANSLATE_DURATION_MS = 167;
    private static final int OUT_TRANSLATE_DURATION_MS = 117;

    private static final int IN_ALPHA_DURATION_MS = 200;
    private static final int OUT_ALPHA_DURATION_MS = 133;

    private static final int IN_RADIUS_DURATION_MS = IN_ALPHA_DURATION_MS;
    /**
     * The clip expands for 66 ms longer than the translation, 233 ms in all.
     */
    private static final int IN_CLIP_RECT_DURATION_MS = IN_TRANSLATE_DURATION_MS + 66;

    private static final int OUT_RADIUS_DURATION_MS = OUT_ALPHA_DURATION_MS;
    private static final int OUT_CLIP_RECT_DURATION_MS = 317;

    /**
     * Time from the in set's listener firing to timeoutCallback running; cancelTimeout() and
     * reverse() unschedule it.
     */
    private static final int LAUNCH_TIMEOUT_MS = 5000;

    /**
     * Used to scale up the length of animations to help in debugging animation blocking and slowness
     * problems.
     */
    private static final int DEBUG_ANIMATION_FACTOR = 1;

    /**
     * The value animators are kept as fields because start() rewrites their value ranges on every
     * launch; each set also holds an alpha animator that is only a local in the constructor.
     */
    private final AnimatorSet splashInAnimator;
    private final ValueAnimator centerXInAnimator;
    private final ValueAnimator centerYInAnimator;
    private final ValueAnimator radiusInAnimator;
    private final ValueAnimator clipRectInAnimator;
    private final AnimatorSet splashOutAnimator;
    private final ValueAnimator centerXOutAnimator;
    private final ValueAnimator centerYOutAnimator;
    private final ValueAnimator radiusOutAnimator;
    private final ValueAnimator clipRectOutAnimator;

    /**
     * Current circle geometry in bounds coordinates, written only by the update listeners and read
     * by draw().
     */
    private int centerX;
    private int centerY;
    private int radius;
    /**
     * clipRect is the live, vertically expanded clip; initialClipRect is its unexpanded baseline,
     * set by start() and used by isShowing() and by the bands draw() paints.
     */
    private final Rect clipRect;
    private final Rect initialClipRect;

    private final Paint splashPaint;
    private final Paint clipBackgroundPaint;

    /**
     * Optional; fed by both alpha animators, so the reported progress rises during the in set and
     * falls during the out set.
     */
    private LaunchTransition.ProgressListener progressListener;

    public LaunchTransitionDrawable() {
        splashPaint = new Paint();
        splashPaint.setStyle(Paint.Style.FILL);
        splashPaint.setAntiAlias(true);
        // Starting at alpha 0 with both rects empty keeps isShowing() false until start() runs.
        splashPaint.setAlpha(0);

        clipBackgroundPaint = new Paint();
        clipBackgroundPaint.setStyle(Paint.Style.FILL);

        initialClipRect = new Rect();
        clipRect = new Rect();

        ValueAnimator.AnimatorUpdateListener alphaUpdateListener =
                animation -> {
                    // Alpha runs from 0 to MAX_ALPHA, so the reported fraction is alpha / 255; for
                    // example, 128 gives about 0.50.
                    int alpha = (int) animation.getAnimatedValue();
                    splashPaint.setAlpha(alpha);
                    invalidateSelf();

                    if (progressListener != null) {
                        progressListener.onProgress(alpha / 255.f);
                    }
                };

        ValueAnimator.AnimatorUpdateListener radiusUpdateListener =
                animation -> {
                    radius = (int) animation.getAnimatedValue();
                    invalidateSelf();
                };

        ValueAnimator.AnimatorUpdateListener centerXUpdateListener =
                animation -> {
                    centerX = (int) animation.getAnimatedValue();
                    invalidateSelf();
                };

        ValueAnimator.AnimatorUpdateListener centerYUpdateListener =
                animation -> {
                    centerY = (int) animation.getAnimatedValue();
                    invalidateSelf();
                };

        ValueAnimator.AnimatorUpdateListener clipRectUpdateListener =
                animation -> {
                    // The inset is applied to both top and bottom while left and right stay fixed,
                    // so an inset of 40 around a 100-high initial rect yields a 180-high clip.
                    int verticalInset = (int) animation.getAnimatedValue();
                    clipRect.set(
                            initialClipRect.left,
                            initialClipRect.top - verticalInset,
                            initialClipRect.right,
                            initialClipRect.bottom + verticalInset);
                    invalidateSelf();
                };

        // Both in curves are ease-in cubic Béziers; the clip curve picks up speed slightly earlier
        // than the one used for alpha, radius and translation.
        PathInterpolator inInterpolator = new PathInterpolator(0.6f, 0f, 1f, 1f);
        PathInterpolator inClipRectInterpolator = new PathInterpolator(0.4f, 0f, 1f, 1f);

        splashInAnimator = new AnimatorSet();

        ValueAnimator splashInAlphaAnimator = new ValueAnimator();
        splashInAlphaAnimator.setIntValues(0, MAX_ALPHA);
        splashInAlphaAnimator.setDuration(IN_ALPHA_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        splashInAlphaAnimator.setInterpolator(inInterpolator);
        splashInAlphaAnimator.addUpdateListener(alphaUpdateListener);

        radiusInAnimator = new ValueAnimator();
        // start() replaces this range with the source and target radii on every launch.
        radiusInAnimator.setIntValues(0, 0);
        radiusInAnimator.setDuration(IN_RADIUS_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        radiusInAnimator.setInterpolator(inInterpolator);
        radiusInAnimator.addUpdateListener(radiusUpdateListener);

        centerXInAnimator = new ValueAnimator();
        centerXInAnimator.setIntValues(0, 0);
        centerXInAnimator.setDuration(IN_TRANSLATE_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        // Translation waits 33 ms, so the circle begins fading in and growing in place; 33 + 167
        // ends it at 200 ms, together with alpha and radius.
        centerXInAnimator.setStartDelay(33 * DEBUG_ANIMATION_FACTOR);
        centerXInAnimator.setInterpolator(inInterpolator);
        centerXInAnimator.addUpdateListener(centerXUpdateListener);

        centerYInAnimator = new ValueAnimator();
        centerYInAnimator.setIntValues(0, 0);
        centerYInAnimator.setDuration(IN_TRANSLATE_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        centerYInAnimator.setStartDelay(33 * DEBUG_ANIMATION_FACTOR);
        centerYInAnimator.setInterpolator(inInterpolator);
        centerYInAnimator.addUpdateListener(centerYUpdateListener);

        this.clipRectInAnimator = new ValueAnimator();
        this.clipRectInAnimator.setIntValues(0, 0);
        this.clipRectInAnimator.setDuration(IN_CLIP_RECT_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        this.clipRectInAnimator.setInterpolator(inClipRectInterpolator);
        this.clipRectInAnimator.addUpdateListener(clipRectUpdateListener);

        splashInAnimator.playTogether(
                splashInAlphaAnimator,
                radiusInAnimator,
                centerXInAnimator,
                centerYInAnimator,
                clipRectInAnimator);

        PathInterpolator outInterpolator = new PathInterpolator(0f, 0f, 0.4f, 1f);
        PathInterpolator outClipInterpolator = new PathInterpolator(0f, 0f, 0.2f, 1f);

        splashOutAnimator = new AnimatorSet();
        // This set-level delay postpones all five out animators; start() and fastForward()
        // reassign it.
        splashOutAnimator.setStartDelay(DEFAULT_OUT_START_DELAY_MS);

        ValueAnimator splashOutAlphaAnimator = new ValueAnimator();
        // Out alpha falls linearly from 255 to 0 over 133 ms, the same span as the radius shrink.
        splashOutAlphaAnimator.setIntValues(MAX_ALPHA, 0);
        splashOutAlphaAnimator.setDuration(OUT_ALPHA_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        splashOutAlphaAnimator.setInterpolator(new LinearInterpolator());
        splashOutAlphaAnimator.addUpdateListener(alphaUpdateListener);

        radiusOutAnimator = new ValueAnimator();
        radiusOutAnimator.setIntValues(0, 0);
        radiusOutAnimator.setDuration(OUT_RADIUS_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        radiusOutAnimator.setInterpolator(outInterpolator);
        radiusOutAnimator.addUpdateListener(radiusUpdateListener);

        centerXOutAnimator = new ValueAnimator();
        centerXOutAnimator.setIntValues(0, 0);
        centerXOutAnimator.setDuration(OUT_TRANSLATE_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        // 16 + 117 ends the translation at 133 ms, with alpha and radius.
        centerXOutAnimator.setStartDelay(16 * DEBUG_ANIMATION_FACTOR);
        centerXOutAnimator.setInterpolator(outInterpolator);
        centerXOutAnimator.addUpdateListener(centerXUpdateListener);

        centerYOutAnimator = new ValueAnimator();
        centerYOutAnimator.setIntValues(0, 0);
        centerYOutAnimator.setDuration(OUT_TRANSLATE_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        centerYOutAnimator.setStartDelay(16 * DEBUG_ANIMATION_FACTOR);
        centerYOutAnimator.setInterpolator(outInterpolator);
        centerYOutAnimator.addUpdateListener(centerYUpdateListener);

        clipRectOutAnimator = new ValueAnimator();
        clipRectOutAnimator.setIntValues(0, 0);
        clipRectOutAnimator.setDuration(OUT_CLIP_RECT_DURATION_MS * DEBUG_ANIMATION_FACTOR);
        clipRectOutAnimator.setInterpolator(outClipInterpolator);
        clipRectOutAnimator.addUpdateListener(clipRectUpdateListener);

        splashOutAnimator.playTogether(
                splashOutAlphaAnimator,
                radiusOutAnimator,
                centerXOutAnimator,
                centerYOutAnimator,
                clipRectOutAnimator);
    }

    /**
     * Unschedules timeoutCallback so reverse(null) does not run automatically.
     */
    public void cancelTimeout() {
        this.unscheduleSelf(timeoutCallback);
    }

    /**
     * Cancels any ongoing launch transition animations and hides this drawable at once by setting
     * its alpha to 0. This differs from the reverse method in that no out animation is played.
     */
    public void cancelAndHide() {
        // Alpha and the clip rect are both reset, so isShowing() returns false afterwards.
        if (splashInAnimator.isRunning()) {
            splashInAnimator.cancel();
        }
        if (splashOutAnimator.isRunning()) {
            splashOutAnimator.cancel();
        }
        splashPaint.setAlpha(0);
        clipRect.set(initialClipRect);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is painted while hidden, which matches getOpacity() reporting TRANSPARENT.
        if (!isShowing()) {
            return;
        }

        // The two bands fill the area the clip has gained above and below initialClipRect in the
        // clip background color; when the clip is unexpanded their heights are zero.
        canvas.drawRect(
                clipRect.left,
                clipRect.top,
                clipRect.right,
                initialClipRect.top,
                clipBackgroundPaint);
        canvas.drawRect(
                clipRect.left,
                initialClipRect.bottom,
                clipRect.right,
                clipRect.bottom,
                clipBackgroundPaint);

        // The circle is cut to the current clip, so it shows only inside the expanding rect;
        // save/restore keeps that clip from affecting later drawing on the canvas.
        canvas.save();
        canvas.clipRect(clipRect);
        canvas.drawCircle(centerX, centerY, radius, splashPaint);
        canvas.restore();
    }

    @Override
    public void dumpState(IndentingPrintWriter dw, boolean verbose) {
        dw.println("LaunchTransitionDrawable");
        dw.increaseIndent();
        dw.printPair("isShowing", isShowing());
        dw.printPair("mSplashPaint.alpha", splashPaint.getAlpha());
        dw.printPair("mRadius", radius);
        dw.println();
        dw.decreaseIndent();
    }

    /**
     * Jumps the in set to its end values: listeners are removed from both sets first, the out set
     * is cancelled, and start() then end() apply each in animator's final value at once, using the
     * ranges from the last start().
     */
    public void fastForward() {
        splashInAnimator.removeAllListeners();
        splashOutAnimator.removeAllListeners();
        splashOutAnimator.cancel();
        splashInAnimator.start();
        // Go straight to END, so we won't get any notifications.
        splashInAnimator.end();
        // Reset the start delay so that future reverse operations start fresh.
        splashOutAnimator.setStartDelay(DEFAULT_OUT_START_DELAY_MS);
    }

    @Override
    public int getOpacity() {
        // Translucent whenever anything may be drawn, since the circle is antialiased and its
        // alpha animates.
        return isShowing() ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }

    /**
     * Returns true if this Drawable is in the process of running an animation that alters
     * it in some way, or if it is showing.
     */
    public boolean isRunningOrShowing() {
        return isShowing() || splashInAnimator.isRunning() || splashOutAnimator.isRunning();
    }

    /**
     * Returns true if this Drawable is at any non-zero alpha or its clip rect is expanded.
     */
    public boolean isShowing() {
        // Height is compared rather than tested for equality, so an unexpanded clip, including the
        // empty rects before the first start(), counts as hidden.
        return splashPaint.getAlpha() > 0 || clipRect.height() > initialClipRect.height();
    }

    /**
     * isStarted() is also true while a start delay is pending, so this covers the out set's wait
     * before it begins.
     */
    public boolean isStarted() {
        return splashInAnimator.isStarted() || splashOutAnimator.isStarted();
    }

    /**
     * Acts only while showing; otherwise onEndListener is never attached or run. Listeners are
     * removed before the in set is cancelled, because cancelling an AnimatorSet notifies its end
     * listeners, which would run start()'s callback and schedule another timeout.
     */
    public void reverse(final Runnable onEndListener) {
        if (isShowing()) {
            unscheduleSelf(timeoutCallback);

            splashInAnimator.removeAllListeners();
            splashOutAnimator.removeAllListeners();
            splashInAnimator.cancel();

            splashOutAnimator.addListener(new RunnableAction(onEndListener));
            splashOutAnimator.start();
        }
    }

    /**
     * Ignored; the alpha of this drawable is driven by its animations.
     *
     * @param alpha The alpha value to set.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Color filters are ignored; both paints take their colors from start().
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    /**
     * Returns at once while still showing, so a visible transition is not restarted. For example,
     * a 60x40 source at (100, 200) gives startRadius 30 and start center (130, 220); with 400x400
     * bounds and endRadiusRatio 1.5 the circle ends at (200, 200) with radius 300.
     */
    public void start(
            final int[] sourceLocationInWindow,
            int sourceWidth,
            int sourceHeight,
            float endRadiusRatio,
            final Rect clipRectBounds,
            int splashColor,
            int clipBackgroundColor,
            final Runnable onEndListener,
            Long delayOutMs) {
        if (isShowing()) {
            return;
        }

        splashPaint.setColor(splashColor);
        clipBackgroundPaint.setColor(clipBackgroundColor);

        int startRadius = Math.max(sourceWidth, sourceHeight) / 2;
        int startX = sourceLocationInWindow[0] + (sourceWidth / 2);
        int startY = sourceLocationInWindow[1] + (sourceHeight / 2);

        // Half the larger bounds side, before scaling by endRadiusRatio below.
        int endRadius = Math.max(getBounds().width(), getBounds().height()) / 2;
        // Without clipRectBounds the initial clip is the full bounds, which makes the clip inset
        // range 0 to 0 and keeps the bands empty.
        if (clipRectBounds != null) {
            initialClipRect.set(
                    clipRectBounds.left, clipRectBounds.top, clipRectBounds.right, clipRectBounds.bottom);
        } else {
            initialClipRect.set(getBounds());
        }

        endRadius = (int) (endRadius * endRadiusRatio);
        centerXInAnimator.setIntValues(startX, getBounds().width() / 2);
        centerXOutAnimator.setIntValues(getBounds().width() / 2, startX);

        centerYInAnimator.setIntValues(startY, getBounds().height() / 2);
        centerYOutAnimator.setIntValues(getBounds().height() / 2, startY);

        radiusInAnimator.setIntValues(startRadius, endRadius);
        radiusOutAnimator.setIntValues(endRadius, startRadius);

        // This is the inset that grows the initial rect to the full bounds height: for bounds 400
        // high and a 100-high rect it is (400 - 100) / 2 = 150 on each side; integer division
        // drops a pixel when the difference is odd.
        clipRectInAnimator.setIntValues(0, (getBounds().height() - initialClipRect.height()) / 2);
        clipRectOutAnimator.setIntValues((getBounds().height() - initialClipRect.height()) / 2, 0);


        // Clearing first keeps the callback from an earlier launch from firing again.
        splashInAnimator.removeAllListeners();

        splashInAnimator.addListener(new RunnableAction(() -> {
            onEndListener.run();
            // Reverses the transition if the launched app has not taken over in time.
            scheduleSelf(timeoutCallback, SystemClock.uptimeMillis() + LAUNCH_TIMEOUT_MS);
        }));

        splashOutAnimator.removeAllListeners();

        // A null delayOutMs keeps the platform default; otherwise it is unboxed and set as the out
        // set's delay.
        splashOutAnimator.setStartDelay(delayOutMs == null ? DEFAULT_OUT_START_DELAY_MS : delayOutMs);
        // Cancelling here stops a pending or running out set from an earlier launch, and since its
        // listeners were just removed, its end callback does not fire.
        splashOutAnimator.cancel(); // Reset the current animation if necessary.
        splashInAnimator.start();
    }

    public void setProgressListener(LaunchTransition.ProgressListener progressListener){
        this.progressListener = progressListener;
    }

    /**
     * Public so owners can schedule or unschedule it; it reverses with no end listener and does
     * nothing if the drawable is already hidden.
     */
    public final Runnable timeoutCallback = () -> {
           reverse(null);
    };
}
