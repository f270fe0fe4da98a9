/*
 * Turns a touch stream on the controller's content view into a horizontal swipe-to-dismiss. DOWN
 * records the pointer and its start point. MOVE decides once whether the gesture becomes a swipe
 * or is blocked, then drags the content and the card's click area. UP or CANCEL either dismisses
 * the card and slides the content off screen, or animates it back to 0. Gesture state lives in the
 * fields and reset clears it, so every event of a gesture must be passed in, starting with DOWN.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class SwipeDismissHandler {
    /**
     * This is -1 between gestures. findPointerIndex then returns -1, so MOVE and UP ignore events
     * until the next DOWN.
     */
    private int activePointerId;
    public final MultiTargetHolder controller;
    public TileWrapper currentAnimation;
    private float downX;
    private float downY;
    /**
     * Fraction of half the content width, on each side of center, in which a swipe may not start;
     * a value of 0 or less turns the check off.
     */
    private final float edgeFactor;
    /**
     * Compared with velocities in pixels per second, as produced by computeCurrentVelocity(1000).
     */
    private final float minFlingVelocity;
    private boolean swiping;
    /**
     * The slop is squared so the distance test needs no square root.
     */
    private final int touchSlopSquared;
    private final VelocityTrackerHolder velocityTracker;
    /**
     * Set when a gesture started in the blocked central band; that gesture's events are then
     * consumed without moving anything.
     */
    private boolean blocked;

    public SwipeDismissHandler(MultiTargetHolder controller, int touchSlop, int minFlingVelocity, float edgeFactor) {
        new DecelerateInterpolator(1.5f);
        VelocityTrackerHolder cardStore = new VelocityTrackerHolder();
        this.controller = controller;
        this.touchSlopSquared = touchSlop * touchSlop;
        this.minFlingVelocity = minFlingVelocity;
        this.velocityTracker = cardStore;
        this.edgeFactor = edgeFactor;
    }

    /**
     * A 100 px drag gives a 25 px offset while canDismiss() is false.
     */
    private final float getAdjustedDelta(float f) {
        float deltaX = getDeltaX(f);
        MultiTargetHolder ambientController = this.controller;
        Math.signum(deltaX);
        // Movement is damped while the controller is inactive
        return !ambientController.canDismiss() ? deltaX * 0.25f : deltaX;
    }

    /**
     * Raw horizontal distance from the down point, positive to the right; unlike getAdjustedDelta,
     * it is never damped.
     */
    private final float getDeltaX(float f) {
        return f - this.downX;
    }

    public final void reset() {
        this.activePointerId = -1;
        this.swiping = false;
        this.blocked = false;
        VelocityTrackerHolder velocityTracker = this.velocityTracker;
        Object obj = velocityTracker.velocityTracker;
        if (obj != null) {
            ((VelocityTracker) obj).recycle();
            velocityTracker.velocityTracker = null;
        }
    }

    public final void setSwipeOffset(float f) {
        this.controller.getContentView().setTranslationX(f);
        // Fraction of the content width that has been swiped; it drives the click area's fade.
        float abs = Math.abs(f) / this.controller.getContentView().getWidth();
        CompactStreamCard modeListener = (CompactStreamCard) this.controller.a;
        float width = modeListener.clickArea.getWidth();
        if (modeListener.canDismiss()) {
            // While the card is dismissible, the click area starts one width off to the side and
            // follows the finger in, reaching 0 when the offset equals the width.
            if (f > 0.0f) {
                modeListener.clickArea.setTranslationX((-width) + f);
            } else {
                modeListener.clickArea.setTranslationX(width + f);
            }
        }
        // Alpha stays at 1 until half the width is swiped, then falls linearly: 75% swiped gives 2
        // × 0.25 = 0.5, and a full width gives 0.
        modeListener.clickArea.setAlpha(CustomDisplayUtil.clamp(2.0f * (1.0f - abs), 0.0f, 1.0f));
    }

    public final boolean onTouchEvent(MotionEvent ev) {
        float x = this.controller.getContentView().getX();
        float endValue = 0.0f;
        // Adding getContentView().getX() moves coordinates into the parent's space, so deltas follow the finger
        // rather than the moving view. This mutates the caller's event.
        ev.offsetLocation(x, 0.0f);
        boolean handled = false;

        switch (ev.getActionMasked()) {

            // DOWN
            case MotionEvent.ACTION_DOWN:
                // Returns false so the DOWN is not consumed; whether the gesture is a swipe is
                // decided later, on MOVE.
                if (ev.getPointerCount() > 0) {
                    reset();
                    int pointerIndex = ev.getActionIndex();
                    activePointerId = ev.getPointerId(ev.getActionIndex());
                    downX = ev.getX(pointerIndex);
                    this.downY = ev.getY(pointerIndex);
                    velocityTracker.addMovement(ev);
                }
                return false;

            // UP | CANCEL
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (swiping) {
                    int index = ev.findPointerIndex(activePointerId);
                    // The active pointer is missing from this event, so the gesture is dropped
                    // without animating.
                    if (index == -1) {
                        reset();
                        return handled;
                    }

                    velocityTracker.addMovement(ev);
                    Object obj = velocityTracker.velocityTracker;
                    Preconditions.checkNotNull(obj);
                    ((VelocityTracker) obj).computeCurrentVelocity(1000);

                    VelocityTrackerHolder store = velocityTracker;
                    int pointerId = activePointerId;
                    Object obj2 = store.velocityTracker;
                    Preconditions.checkNotNull(obj2);
                    // Velocity of the active pointer, in pixels per second.
                    float xVelo = ((VelocityTracker) obj2).getXVelocity(pointerId);

                    // Release offset, damped the same way as the drag when dismissal is not
                    // allowed.
                    float restoreTx = getAdjustedDelta(ev.getX(index));
                    int action = ev.getActionMasked();
                    float signum = Math.signum(xVelo);
                    // A width of 300 gives a threshold of 99 px (0.33 × 300, truncated).
                    int length = (int) (controller.getContentView().getWidth() * 0.33f);

                    // Past the threshold, a release still settles back if the finger is moving the
                    // other way. For example, offset +120 with velocity -50 px/s fails both drag
                    // tests, and its differing signs also fail the fling test.
                    boolean fling = Math.abs(xVelo) >= minFlingVelocity;

                    // Dismiss when dragged past a third of the width or flung in the drag direction
                    boolean dismiss = (restoreTx < -length && signum != 1.0f)
                            || (restoreTx > length && signum != -1.0f)
                            || (fling && signum == Math.signum(restoreTx));

                    boolean dismissed = false;
                    boolean settleBack;
                    // CANCEL never dismisses, and canDismiss() must be true for a dismissal.
                    if (action != MotionEvent.ACTION_CANCEL && controller.canDismiss() && dismiss) {
                        // The direction comes from the velocity, or from the offset when the
                        // velocity is exactly 0; the content then slides a full width that way.
                        float sign = signum == 0.0f ? Math.signum(restoreTx) : signum;
                        float width = controller.getContentView().getWidth();
                        Objects.requireNonNull(controller);
                        // The item is dismissed right at release, before the slide-off animation
                        // runs.
                        dismissed = true;
                        ((CompactStreamCard) controller.a).dismissItem();
                        endValue = width * sign;
                        settleBack = false;
                    } else {
                        settleBack = true;
                    }

                    ValueAnimator animator = new ValueAnimator();
                    // Animates from the release offset to 0 when settling back, or to ±width when
                    // dismissing. Settling takes 100 ms and dismissing takes 300 ms.
                    animator.setFloatValues(restoreTx, endValue);
                    if (settleBack) {
                        animator.setDuration(100L);
                    } else {
                        animator.setDuration(300L);
                    }
                    // A fast release uses the decelerating curve even when it settles back.
                    animator.setInterpolator(fling ? new DecelerateInterpolator(1.5f) : new AccelerateDecelerateInterpolator());
                    animator.addUpdateListener(new SwipeOffsetUpdateListener(this));

                    if (dismissed) {
                        // Attached only to dismiss animations; it does nothing when they finish.
                        animator.addListener(new NoOpAction());
                    }

                    ((ValueAnimator) (this.currentAnimation = new TileWrapper(animator)).wrapped).start();
                    handled = true;
                } else if (blocked) {
                    handled = true;
                }
                // Reached on every UP or CANCEL path except the missing-pointer one, which resets
                // on its own.
                reset();
                return handled;
            }

            // MOVE
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                // Without the active pointer, for example after reset, the move is ignored and not
                // consumed.
                if (index != -1) {
                    velocityTracker.addMovement(ev);

                    float moveX = ev.getX(index);
                    float delta = getAdjustedDelta(moveX);

                    if (swiping) {
                        setSwipeOffset(delta);
                    } else if (!blocked) {
                        float moveY = ev.getY(index);
                        float dx = getDeltaX(moveX);
                        float dy = moveY - downY;

                        // A swipe needs the horizontal movement to dominate and the distance to
                        // exceed the slop. Slop 8 gives 64, so dx 6 and dy 2 (36 + 4 = 40) do not
                        // start one.
                        if (Math.abs(dx) <= Math.abs(dy) || dx * dx + dy * dy <= touchSlopSquared) {
                            return handled;
                        }

                        // Swipes starting in the central band of the view are blocked
                        if (edgeFactor > 0.0f) {
                            float screenCenter = controller.getContentView().getWidth() / 2;
                            float nearDownX = downX;
                            // Width 400 and edgeFactor 0.5 give a band from 100 to 300 around
                            // center 200, so a down at 150 blocks the gesture.
                            if (nearDownX >= (1.0f - edgeFactor) * screenCenter && nearDownX <= screenCenter * (edgeFactor + 1.0f)) {
                                blocked = true;
                                return true;
                            }
                        }

                        swiping = true;
                        MultiTargetHolder ambientController = this.controller;
                        float signum = Math.signum(delta);
                        CompactStreamCard modeListener = (CompactStreamCard) ambientController.a;
                        // The click area is parked one width off to the side. It goes opposite the
                        // swipe direction while the card is dismissible, and on the same side
                        // otherwise.
                        if (modeListener.canDismiss()) {
                            modeListener.clickArea.setTranslationX(signum < 0.0f ? modeListener.clickArea.getWidth() : -modeListener.clickArea.getWidth());
                        } else {
                            modeListener.clickArea.setTranslationX(signum > 0.0f ? modeListener.clickArea.getWidth() : -modeListener.clickArea.getWidth());
                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) modeListener.labelText.getLayoutParams();
                        // The label sits on the side the swipe moves toward and is vertically
                        // centered (16 is Gravity.CENTER_VERTICAL).
                        layoutParams.gravity = (signum < 0.0f ? Gravity.LEFT : Gravity.RIGHT) | 16;
                        modeListener.labelText.setLayoutParams(layoutParams);
                        setSwipeOffset(delta);
                        ViewParent parent = this.controller.getContentView().getParent();
                        if (parent == null) {
                            return true;
                        }
                        // Stops ancestors from intercepting the rest of this gesture.
                        parent.requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    // Moves during a swipe or a blocked gesture are consumed.
                    handled = true;
                }
                return handled;
            }

            // POINTER UP
            case MotionEvent.ACTION_POINTER_UP: {
                int index = ev.getActionIndex();
                if (ev.getPointerId(index) == activePointerId) {
                    // When the active pointer lifts, tracking moves to the pointer at index 0, or
                    // index 1 if the lifted one was at 0. downX is kept, so deltas continue from
                    // the original down point.
                    activePointerId = ev.getPointerId(index != 0 ? 0 : 1);
                }
                return false;
            }

            // Other actions, including POINTER_DOWN, are logged and not consumed.
            default:
                LogUtil.warn("SwipeHandler", "Unknown action type: " + ev.getActionMasked());
                return false;
        }
    }
}
