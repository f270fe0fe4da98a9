/*
 * Moves the swipable view sideways under a horizontal drag and fades it. On release it animates
 * the view back to 0 or off-screen. A down records the active pointer, the start point and a new
 * velocity tracker. Moves begin a swipe once the touch slop is passed and the motion is mostly
 * horizontal. An up or cancel picks the animation target from distance, velocity and canSwipe.
 * Touch state is shared across calls and reset after each up or cancel.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.clockwork.home.view.DrawUtil;

/** See SwipeHandler$Swipable for a description of its purpose. */
public final class SwipeHandler {
    public final SwipeHandler$Swipable mSwipable;
    /**
     * In pixels per second, because velocity is computed with a 1000 ms unit.
     */
    public final float mMinFlingVelocity;
    /**
     * Maps the dragged fraction of the view width to how much alpha is removed.
     */
    public final Interpolator mAlphaInterpolator;
    /**
     * Set to -1 by resetTouchState when no pointer is tracked.
     */
    public int mActivePointerId;
    public float mInitialTouchX;
    public float mInitialTouchY;
    public final int mTouchSlop;
    public ValueAnimator mSwipeAnimator;
    public boolean mSwiping;
    public VelocityTracker mVelocityTracker;

    public SwipeHandler(SwipeHandler$Swipable swipable, int touchSlop, int minFlingVelocity, Interpolator alphaInterpolator) {
        this.mSwipable = swipable;
        this.mTouchSlop = touchSlop;
        this.mMinFlingVelocity = minFlingVelocity;
        this.mAlphaInterpolator = alphaInterpolator;
    }

    protected final boolean handleTouchEvent(MotionEvent event) {
        boolean handled;
        // The event is shifted in place by the view's x, which includes its translation, so
        // positions stay steady while the view moves under the finger. The caller's event is
        // changed too.
        event.offsetLocation(mSwipable.getView().getX(), 0.0f);
        float totalDeltaX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getPointerCount() <= 0) {
                    handled = false;
                    break;
                } else {
                    // Reset first, so any tracker left from an earlier gesture is recycled before
                    // a new one is obtained.
                    resetTouchState();
                    int actionIndex = event.getActionIndex();
                    this.mActivePointerId = event.getPointerId(event.getActionIndex());
                    this.mInitialTouchX = event.getX(actionIndex);
                    this.mInitialTouchY = event.getY(actionIndex);
                    this.mVelocityTracker = VelocityTracker.obtain();
                    this.mVelocityTracker.addMovement(event);
                    // A down is never reported as handled; only moves during a swipe and a
                    // finished swipe are.
                    handled = false;
                    break;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.mSwiping) {
                    int pointerIndex = event.findPointerIndex(this.mActivePointerId);
                    // If the active pointer is missing, state is reset and no settle animation
                    // runs, so the view keeps its current translation.
                    if (pointerIndex == -1) {
                        resetTouchState();
                        handled = false;
                        break;
                    } else {
                        this.mVelocityTracker.addMovement(event);
                        this.mVelocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = this.mVelocityTracker.getXVelocity(this.mActivePointerId);
                        totalDeltaX = getTotalDeltaX(event.getX(pointerIndex));
                        boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                        this.mSwipeAnimator = new ValueAnimator();
                        this.mSwipeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public final void onAnimationUpdate(ValueAnimator animator) {
                                onSwipeProgress(((Integer) animator.getAnimatedValue()).intValue());
                            }
                        });
                        // Worked case with width 300: the threshold is 99. If totalDeltaX is -120
                        // and the velocity is +50, below mMinFlingVelocity, the threshold test
                        // fails because the velocity points right. The fling test also fails, so
                        // the view animates back to 0 over 100 ms.
                        boolean isFling = Math.abs(xVelocity) >= this.mMinFlingVelocity;
                        float signum = Math.signum(xVelocity);
                        boolean towardLeft = signum == -1.0f;
                        boolean towardRight = signum == 1.0f;
                        int threshold = (int) (this.mSwipable.getView().getWidth() * 0.33f);
                        // Swipe away when past the threshold without flinging back, or when flung
                        // in the direction of the drag.
                        boolean swipeAway = this.mSwipable.shouldSuppressSwipeThreshold()
                                || (totalDeltaX < -threshold && !towardRight)
                                || (totalDeltaX > threshold && !towardLeft)
                                || (isFling && signum == Math.signum(totalDeltaX));
                        if (canceled || !this.mSwipable.canSwipe() || !swipeAway) {
                            this.mSwipeAnimator.setIntValues((int) totalDeltaX, 0);
                            this.mSwipeAnimator.setDuration(100);
                        } else {
                            // With zero velocity, the drag direction picks the side. If the drag
                            // is also 0, which only a suppressed threshold allows, the target is
                            // 0.
                            if (signum == 0.0f) {
                                signum = Math.signum(totalDeltaX);
                            }
                            this.mSwipeAnimator.setIntValues((int) totalDeltaX,
                                    this.mSwipable.getView().getWidth() * ((int) signum));
                            this.mSwipeAnimator.setDuration(300);
                            // The swipable is told it was swiped away when the exit animation
                            // starts, not when it ends.
                            this.mSwipable.onSwipedAway();
                        }
                        // Flings decelerate from their speed; slow releases ease both in and out.
                        this.mSwipeAnimator.setInterpolator(isFling ? new DecelerateInterpolator(1.5f) : new AccelerateDecelerateInterpolator());
                        this.mSwipeAnimator.start();
                        handled = true;
                    }
                } else {
                    handled = false;
                }
                // Up and cancel always end the gesture, whether or not a swipe was under way.
                resetTouchState();
                break;
            case MotionEvent.ACTION_MOVE:
                int movePointerIndex = event.findPointerIndex(this.mActivePointerId);
                if (movePointerIndex != -1) {
                    // A move can arrive after a reset without a new down, so the tracker is
                    // created lazily.
                    if (this.mVelocityTracker == null) {
                        this.mVelocityTracker = VelocityTracker.obtain();
                    }
                    this.mVelocityTracker.addMovement(event);
                    float y = event.getY(movePointerIndex);
                    float x = event.getX(movePointerIndex);
                    float dx = x - this.mInitialTouchX;
                    // The raw dx is used for the slop test, while the possibly damped totalDeltaX
                    // drives the translation.
                    totalDeltaX = getTotalDeltaX(x);
                    float dy = y - this.mInitialTouchY;
                    if (this.mSwiping) {
                        onSwipeProgress(totalDeltaX);
                    } else if ((dx * dx) + (dy * dy) > ((float) (this.mTouchSlop * this.mTouchSlop)) && Math.abs(dx) > Math.abs(dy)) {
                        this.mSwiping = true;
                        onSwipeProgress(totalDeltaX);
                        ViewParent parent = this.mSwipable.getView().getParent();
                        if (parent != null) {
                            // Stops the parent from taking the gesture, such as for vertical
                            // scrolling, once the swipe is horizontal.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    handled = this.mSwiping;
                    break;
                } else {
                    handled = false;
                    break;
                }
            case MotionEvent.ACTION_POINTER_UP:
                int pointerUpIndex = event.getActionIndex();
                if (event.getPointerId(pointerUpIndex) == this.mActivePointerId) {
                    // Tracking moves to index 1 if the lifted pointer was at index 0, otherwise to
                    // index 0. The initial touch point is kept, so later deltas are still measured
                    // from the first finger's start.
                    this.mActivePointerId = event.getPointerId(pointerUpIndex == 0 ? 1 : 0);
                }
                handled = false;
                break;
            default:
                int actionMasked = event.getActionMasked();
                // Any other action is only logged and is not handled.
                Log.w("SwipeHandler", new StringBuilder(32).append("Unknown action type: ").append(actionMasked).toString());
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Shared by down, up, cancel and the missing-pointer path; it leaves the view's translation
     * and alpha unchanged.
     */
    final void resetTouchState() {
        this.mActivePointerId = -1;
        this.mSwiping = false;
        if (this.mVelocityTracker != null) {
            this.mVelocityTracker.recycle();
            this.mVelocityTracker = null;
        }
    }

    /**
     * When the item cannot be swiped, the drag is damped to a quarter, for example a 100 px drag
     * becomes 25 px.
     */
    private final float getTotalDeltaX(float rawX) {
        float delta = rawX - this.mInitialTouchX;
        if (!this.mSwipable.canSwipe()) {
            delta *= 0.25f;
        }
        return delta;
    }

    /**
     * Alpha follows only when swiping is allowed. With width 300 and dx 150, alpha is 1 minus the
     * interpolation of 0.5, while the translation always follows dx.
     */
    final void onSwipeProgress(float dx) {
        this.mSwipable.getView().setTranslationX(dx);
        if (this.mSwipable.canSwipe()) {
            DrawUtil.setAcceleratedAlpha(this.mSwipable.getView(), 1.0f - this.mAlphaInterpolator.getInterpolation(Math.abs(dx) / ((float) this.mSwipable.getView().getWidth())));
        }
    }
}
