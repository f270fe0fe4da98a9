/*
 * Follows one pointer's horizontal drag on a swipable view, moving and fading the view as the
 * finger moves. On release it animates the view either back to 0 or off by its full width. The
 * caller feeds every MotionEvent to handleTouchEvent. ACTION_DOWN must come first, because it
 * records the start point and the active pointer that the other cases read. Between events, the
 * swiping flag, pointer id, velocity tracker and start coordinates carry the gesture.
 * resetTouchState clears them after each release. The animator's frames come back through
 * onSwipeProgress, the same method used while dragging.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.clockwork.home.view.DrawUtil;

/** Handles a dedicated swiping gesture on a card. */
public final class SwipeHandler {
    /**
     * Set only once the drag passes the touch slop horizontally; until then releases do not
     * animate.
     */
    private boolean swiping;
    public final SwipeHandler$Swipable swipable;
    /**
     * A new animator replaces this one on every release that ends a swipe.
     */
    public ValueAnimator swipeAnimator;
    /**
     * -1 means no gesture is tracked, so findPointerIndex fails and ACTION_MOVE events are
     * ignored.
     */
    private int activePointerId;
    private VelocityTracker velocityTracker;
    private float initialTouchX;
    private float initialTouchY;
    private final int touchSlop;
    /**
     * Compared with velocities computed per 1000 ms, so it is in pixels per second.
     */
    private final float minFlingVelocity;
    private final Interpolator alphaInterpolator;

    public SwipeHandler(SwipeHandler$Swipable swipable, int touchSlop, int minFlingVelocity) {
        this(swipable, touchSlop, minFlingVelocity, new DecelerateInterpolator(1.5f));
    }

    private SwipeHandler(SwipeHandler$Swipable swipable, int touchSlop, int minFlingVelocity, Interpolator alphaInterpolator) {
        this.swipable = swipable;
        this.touchSlop = touchSlop;
        this.minFlingVelocity = minFlingVelocity;
        this.alphaInterpolator = alphaInterpolator;
    }

    public final boolean handleTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // Adds the view's current x, which includes its translation, so the measured drag doesn't
        // shrink as the view moves under the finger. This changes the caller's event in place.
        ev.offsetLocation(this.swipable.getView().getX(), 0.0f);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (ev.getPointerCount() > 0) {
                    // Clears any leftover gesture and recycles the old tracker before a new one is
                    // obtained.
                    resetTouchState();
                    int actionIndex = ev.getActionIndex();
                    this.activePointerId = ev.getPointerId(ev.getActionIndex());
                    this.initialTouchX = ev.getX(actionIndex);
                    this.initialTouchY = ev.getY(actionIndex);
                    this.velocityTracker = VelocityTracker.obtain();
                    this.velocityTracker.addMovement(ev);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.swiping) {
                    int pointerIndex = ev.findPointerIndex(this.activePointerId);
                    // If the active pointer is gone from the event, the gesture is dropped and no
                    // animation runs.
                    if (pointerIndex == -1) {
                        resetTouchState();
                        break;
                    } else {
                        this.velocityTracker.addMovement(ev);
                        this.velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = this.velocityTracker.getXVelocity(this.activePointerId);
                        float totalDeltaX = getTotalDeltaX(ev.getX(pointerIndex));
                        // A cancel always snaps back, whatever the distance or velocity.
                        boolean z = ev.getActionMasked() == MotionEvent.ACTION_CANCEL;
                        this.swipeAnimator = new ValueAnimator();
                        ValueAnimator valueAnimator = this.swipeAnimator;
                        SwipeHandler$$Lambda$0 updateListener = new SwipeHandler$$Lambda$0(this);
                        valueAnimator.addUpdateListener(updateListener);
                        boolean z2 = Math.abs(xVelocity) >= this.minFlingVelocity;
                        float signum = Math.signum(xVelocity);
                        // z3 means the fling is moving left and z4 that it is moving right; with
                        // zero velocity both are false.
                        boolean z3 = signum == -1.0f;
                        boolean z4 = signum == 1.0f;
                        // The swipe threshold is a third of the width, truncated: a 320 px view
                        // gives 105.
                        int width = (int) (this.swipable.getView().getWidth() * 0.33f);
                        // Swipe away past the threshold unless flung back, or on a fling in the drag direction.
                        boolean z5 = this.swipable.shouldSuppressSwipeThreshold() || (totalDeltaX < ((float) (-width)) && !z4) || (totalDeltaX > ((float) width) && !z3) || (z2 && signum == Math.signum(totalDeltaX));
                        // Example with width 320 and a slow velocity below the fling minimum. A
                        // drag of -150 passes -105 and swipes away. If that slow velocity points
                        // right, z4 blocks it and the view snaps back over 100 ms. A swipable that
                        // cannot swipe always snaps back.
                        if (z || !this.swipable.canSwipe() || !z5) {
                            this.swipeAnimator.setIntValues((int) totalDeltaX, 0);
                            this.swipeAnimator.setDuration(100L);
                        } else {
                            // With zero velocity, the direction comes from the drag: a drag of
                            // +200 on a 320 px view targets +320. If both are zero, the target is
                            // 0.
                            if (signum == 0.0f) {
                                signum = Math.signum(totalDeltaX);
                            }
                            this.swipeAnimator.setIntValues((int) totalDeltaX, ((int) signum) * this.swipable.getView().getWidth());
                            this.swipeAnimator.setDuration(300L);
                            this.swipeAnimator.addListener(new SwipeHandler$1(this));
                            // The owner is told when the 300 ms animation starts, before it
                            // finishes; the later completion arrives through SwipeHandler$1.
                            this.swipable.onSwipedAway();
                        }
                        ValueAnimator valueAnimator2 = this.swipeAnimator;
                        // A fling decelerates from its speed; a slower release eases in and out.
                        valueAnimator2.setInterpolator(z2 ? new DecelerateInterpolator(1.5f) : new AccelerateDecelerateInterpolator());
                        this.swipeAnimator.start();
                        handled = true;
                    }
                }
                // Runs after the animator starts, so the tracker is recycled and the next gesture
                // starts clean.
                resetTouchState();
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerIndex2 = ev.findPointerIndex(this.activePointerId);
                if (pointerIndex2 != -1) {
                    // The tracker is created here if it is missing, so a move never adds to a null
                    // tracker.
                    if (this.velocityTracker == null) {
                        this.velocityTracker = VelocityTracker.obtain();
                    }
                    this.velocityTracker.addMovement(ev);
                    float y = ev.getY(pointerIndex2);
                    float x = ev.getX(pointerIndex2);
                    // The raw delta f feeds the slop test, while totalDeltaX2 is the damped value
                    // used for display.
                    float f = x - this.initialTouchX;
                    float totalDeltaX2 = getTotalDeltaX(x);
                    float f2 = y - this.initialTouchY;
                    if (this.swiping) {
                        onSwipeProgress(totalDeltaX2);
                    } else if ((f * f) + (f2 * f2) > this.touchSlop * this.touchSlop && Math.abs(f) > Math.abs(f2)) {
                        this.swiping = true;
                        onSwipeProgress(totalDeltaX2);
                        ViewParent parent = this.swipable.getView().getParent();
                        if (parent != null) {
                            // Stops a parent such as a scrolling list from taking over the gesture
                            // once the horizontal swipe has begun.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Moves are consumed only while a swipe is in progress, so vertical scrolling
                    // still reaches the parent.
                    handled = this.swiping;
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int actionIndex2 = ev.getActionIndex();
                if (ev.getPointerId(actionIndex2) == this.activePointerId) {
                    // If the tracked pointer lifts, tracking moves to the other of the first two
                    // pointers; the start coordinates stay as they were.
                    this.activePointerId = ev.getPointerId(actionIndex2 == 0 ? 1 : 0);
                    break;
                }
                break;
            // Any other action, such as a second pointer going down, is only logged.
            default:
                int actionMasked = ev.getActionMasked();
                StringBuilder sb = new StringBuilder(32);
                sb.append("Unknown action type: ");
                sb.append(actionMasked);
                Log.w("SwipeHandler", sb.toString());
                break;
        }
        return handled;
    }

    /**
     * Can be called repeatedly; the null check keeps the tracker from being recycled twice.
     */
    final void resetTouchState() {
        this.activePointerId = -1;
        this.swiping = false;
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    /**
     * When the swipable can't swipe, the drag is cut to a quarter as resistance, so 100 px of
     * finger movement moves the view 25 px.
     */
    private final float getTotalDeltaX(float f) {
        float f2 = f - this.initialTouchX;
        if (!this.swipable.canSwipe()) {
            f2 *= 0.25f;
        }
        return f2;
    }

    /**
     * Translation always follows f, but the fade applies only to swipable views. With the 1.5
     * decelerate curve, alpha is (1 - t) cubed, where t is |f| over the width: a 320 px view at f
     * = 160 gives t 0.5 and alpha 0.125.
     */
    final void onSwipeProgress(float f) {
        this.swipable.getView().setTranslationX(f);
        if (this.swipable.canSwipe()) {
            DrawUtil.setAcceleratedAlpha(this.swipable.getView(), 1.0f - this.alphaInterpolator.getInterpolation(Math.abs(f) / this.swipable.getView().getWidth()));
        }
    }
}
