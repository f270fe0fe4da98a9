/*
 * Keeps the quick settings shade's logical state and moves it through a shared position
 * controller, either by explicit open and close calls or by a drag gesture. mShadeStatus holds the
 * logical state (0 open, 1 retracted) and the positioner's mPosition holds the physical one, and
 * the two change separately. A drag is first validated, then scooted under the finger, followed
 * while mDragging is set, and on release turned into a status by fling speed or by open progress.
 * Every status change enters or exits the quick settings UI mode on the module bus, and a refused
 * entry closes the shade again.
 */
package com.google.android.clockwork.home2.module.quicksettings;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewParent;

import com.google.android.clockwork.home.anim.Easing;
import com.google.android.clockwork.home.anim.SimpleFloatAnimator;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import com.google.android.clockwork.home.logging.QuickSettingsLogger;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.common.logging.Cw$CwQuickSettingsLog$CwQuickSettingsEvent;

/**
 * Manages state of the shade and animations for the shade.
 * <p/>
 * Implements {@link DragRecognizerClient} to drag the shade open and closed.
 */
public final class ShadeDragController implements DragRecognizerClient {
    /**
     * Shared with the UI; every shade movement here goes through its setPosition.
     */
    public final ShadePositionController mPositioner;
    public final ShadePositionAnimator mShadePositionAnimator;
    public final SimpleFloatAnimator mScootUnderFingerAnimator;
    public final ModuleBus mModuleBus;
    public final QuickSettingsLogger mLogger;
    public final float mMinFlingVelocity;
    /**
     * Pixel gap kept between the finger and the shade's bottom edge when validating and starting
     * drags.
     */
    public final int mFingerFudgeWidth;

    /** Status of the shade: 0 when open, 1 when retracted. */
    public int mShadeStatus = 1;

    /** True between onDragStart() and onDragEnd() events. */
    public boolean mDragging = false;

    private ShadeDragController(RootShadeUi ui,
                               ModuleBus uiBus,
                               QuickSettingsLogger logger,
                               float minFlingVelocity,
                               int fingerFudgeWidth) {
        mShadePositionAnimator = new ShadePositionAnimator();
        mPositioner = ui.mShadePositioner;
        mModuleBus = uiBus;
        mLogger = logger;
        mMinFlingVelocity = minFlingVelocity;
        mFingerFudgeWidth = fingerFudgeWidth;

        // Moves the shade by each animated delta so it ends up under the finger.
        mScootUnderFingerAnimator = new SimpleFloatAnimator() {
            // Last value applied, so each update moves the shade by a delta rather than to an
            // absolute value.
            private float mPrevValue = 0;
            @Override
            public void start(final float start,
                              final float target,
                              long timeMsec,
                              final TimeInterpolator interpolator) {
                // Reset before starting so the first update's delta is measured from the start
                // value.
                mPrevValue = start;
                super.start(start, target, timeMsec, interpolator);
            }

            @Override public void onUpdate(float value) {
                float topEdge = mPositioner.getTopEdge();
                // Adding the delta to the current top edge keeps any finger movement applied by
                // onDrag during the scoot. For start(0, 40) with updates 10, 25 and 40, the shade
                // moves by 10, 15 and 15, which is 40 in total.
                float newTopEdge = topEdge + (value - mPrevValue);
                mPositioner.setPosition(ShadePositionController.ABSOLUTE_POSITION, newTopEdge);
                mPrevValue = value;
            }
        };
    }

    public boolean isShadeOpen() {
        return mShadeStatus == 0;
    }

    /** Closes the shade when going home. */
    public final HomeTransition mHomeTransition = new HomeTransition() {
        @Override public void goHome() { closeShade(/* animated= */ true); }
    };

    public boolean openShade() {
        boolean animating;

        // Any position other than fully open counts, including the absolute position left by a
        // drag.
        if (mPositioner.mPosition != 0) {
            // Stops drag following so onDrag cannot fight the open animation.
            endDrag();

            mShadePositionAnimator.animator.cancel();
            mShadePositionAnimator.animateTo(
                    0, Easing.IN_CUBIC);
            animating = true;
            mLogger.logAction(Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_OPENED);
        } else {
            animating = false;
        }

        // Status is updated even when the shade was already physically open.
        if (mShadeStatus == 1) {
            mShadeStatus = 0;
            // If the mode is refused, closeShade snaps the shade shut and resets the status to 1.
            if (!mModuleBus.tryEnterUiMode(UiMode.MODE_QUICK_SETTINGS, mHomeTransition)) {
                closeShade(/* animated= */ false);
            }
        }

        // Reports whether an animation was started, not whether the shade ends up open.
        return animating;
    }

    public void closeShade(boolean animated) {
        if (mPositioner.mPosition != 1) {
            endDrag();

            mShadePositionAnimator.animator.cancel();
            if (animated) {
                mShadePositionAnimator.animateTo(
                        1, Easing.IN_CUBIC);
            } else {
                // The value argument only matters for ABSOLUTE_POSITION, so 0f is a placeholder
                // here.
                mPositioner.setPosition(1, 0f);
            }
        }

        if (mShadeStatus == 0) {
            mShadeStatus = 1;
            mModuleBus.exitUiMode(UiMode.MODE_QUICK_SETTINGS);
        }
    }

    private void endDrag() {
        mDragging = false;
        mScootUnderFingerAnimator.animator.cancel();
    }

    //
    // DragRecognizerClient
    //

    @Override public int onTouchDown() {
        // Returns 1 while a position animation has been started and 0 otherwise.
        return mShadePositionAnimator.animator.isStarted() ? 1 : 0;
    }

    @Override public boolean validateDrag(float x, float y, float dx, float dy, float angle) {
        boolean valid = false;
        switch (mShadeStatus) {
            case 0:
                // Drag starts on the shade.
                if (y - mFingerFudgeWidth < mPositioner.getBottomEdge()) {
                    valid = true;
                }
                break;

            case 1:
                // Drag starts from the top region of the screen.
                float target = mPositioner.getBottomEdge();
                ViewParent baseParent = mPositioner.mView.getParent();
                int screenHeight = (baseParent != null) ?
                        ((View) baseParent).getHeight() : 0;
                // With a parent 320 pixels high, only touches with y at or below 80 start a drag.
                // With no parent the limit is 0.
                float screenYLimit = screenHeight* 0.25f;
                target = Math.max(screenYLimit, target);  // Never above the bottom of the shade.
                if (y <= target) {
                    // Start the shade drag sequence.
                    valid = true;
                }
                break;

            default:
                break;
        }
        return valid;
    }

    @Override public void onDragStart(float x, float y) {
        mDragging = true;
        mShadePositionAnimator.animator.cancel();
        mScootUnderFingerAnimator.animator.cancel();

        // Scoot the shade down so its bottom edge sits just above the finger.
        float distance = y - mFingerFudgeWidth - mPositioner.getBottomEdge();
        if (distance > 0) {
            mScootUnderFingerAnimator.start(0f, distance,
                    300L, Easing.OUT_CUBIC);
        }
    }

    @Override public void onDrag(float dx, float dy, float velocityX, float velocityY) {
        if (mDragging) {
            float topEdge = mPositioner.getTopEdge();
            // Clamped between fully retracted (-height) and fully open (0).
            float newTopEdge = MathUtil.clamp(
                    topEdge + dy, -mPositioner.mView.getHeight(), 0);
            mPositioner.setPosition(ShadePositionController.ABSOLUTE_POSITION, newTopEdge);
        }
    }

    @Override public void onDragEnd(float x, float y, float velocityX, float velocity,
            boolean cancelled) {
        if (mDragging) {
            endDrag();

            // The status the shade should go to.
            int newStatus;

            // A fast enough downward release (positive velocity) opens the shade and an upward one
            // closes it, whatever the current progress.
            if (Math.abs(velocity) > mMinFlingVelocity) {
                newStatus = (velocity > 0)
                        ? 0
                        : 1;
            } else {
                // Not a fling, so base it on how far the shade is open.
                float percent = mPositioner.getShadeOpenProgress();
                switch (mShadeStatus) {
                    case 1:
                        // The thresholds differ by direction. At 0.5 progress a closed shade
                        // opens, while an open shade closes.
                        if (percent > 0.33f) {
                            newStatus = 0;
                        } else {
                            newStatus = 1;
                        }
                        break;
                    case 0:
                        if (percent < 0.66999996f) {
                            newStatus = 1;
                        } else {
                            newStatus = 0;
                        }
                        break;
                    default:
                        // Reached only if mShadeStatus holds something other than 0 or 1.
                        throw new RuntimeException("Illegal status: " + mShadeStatus);
                }
            }

            // Animate to the position matching the new status.
            int newPosition = (newStatus == 0)
                    ? 0 : 1;
            // Runs even when the status is unchanged, so a partial drag springs back to its
            // current end.
            mShadePositionAnimator.animateTo(newPosition, Easing.OUT_CUBIC);

            if (newStatus != mShadeStatus) {
                mShadeStatus = newStatus;
                if (newStatus == 0) {
                    // If the mode is refused, closeShade(true) cancels the animation just started,
                    // animates back to retracted and resets the status to 1.
                    if (!mModuleBus.tryEnterUiMode(UiMode.MODE_QUICK_SETTINGS,
                            mHomeTransition)) {
                        closeShade(true);
                    } else {
                    mLogger.logAction(
                        Cw$CwQuickSettingsLog$CwQuickSettingsEvent.QUICK_SETTINGS_OPENED);
                    }
                } else {
                    mModuleBus.exitUiMode(UiMode.MODE_QUICK_SETTINGS);
                }
            }
        }
    }

    /**
     * Animates the shade to one of its positions.
     */
    final class ShadePositionAnimator extends SimpleFloatAnimator {
        /**
         * Remembered so onComplete can settle on the discrete position.
         */
        public int mTargetPosition;

        /**
         * @param targetPosition The position to animate to.
         * @param interpolator   The interpolator to use.
         */
        public void animateTo(int targetPosition, final TimeInterpolator interpolator) {
            mTargetPosition = targetPosition;
            // Position 0 maps to 0 and position 1 maps to -height.
            float targetDistance = mPositioner.getAbsolutePosition(mTargetPosition);
            float startDistance = mPositioner.getTopEdge();
            long animDuration = 300L;
            this.start(startDistance, targetDistance, animDuration, interpolator);
        }

        @Override public void onUpdate(float value) {
            // Each frame uses the absolute position, so getTopEdge follows the animated value.
            mPositioner.setPosition(ShadePositionController.ABSOLUTE_POSITION, value);
        }

        @Override public void onComplete() {
            // Switches to the discrete position, which makes applyPosition reset the translation
            // and place the view through its layout params. Listeners then receive a fully open or
            // fully retracted event.
            mPositioner.setPosition(mTargetPosition, 0f);
        }
    }
}
