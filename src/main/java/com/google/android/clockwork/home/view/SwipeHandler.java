/*
 * Tracks horizontal swipes on a Swipable's view and either dismisses the view or springs it back.
 * The owner forwards each MotionEvent to handleTouchEvent. DOWN records the start point and active
 * pointer. MOVE starts a swipe once the touch passes the slop, mostly horizontally and outside the
 * optional dead zone. UP or CANCEL animate the view off screen or back to zero. onSwipeProgress
 * applies translation, progress and fade, both while dragging and during those animations. reset
 * cancels any animation and restores the view.
 */
package com.google.android.clockwork.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class SwipeHandler {
    private static final String TAG = "SwipeHandler";

    private static final long ANIMATION_TRANSLATE_TIME_MS = 100;
    private static final long ANIMATION_SWIPE_AWAY_TIME_MS = 300;
    /**
     * A release beyond this fraction of the view width, without velocity pointing back, dismisses
     * the view.
     */
    private static final float UNDOABLE_SWIPE_DISTANCE_WIDTH_FRACTION = 0.33f;

    /**
     * Drag distance is scaled by this when canSwipe is false, so the view moves a quarter as far
     * as the finger.
     */
    private static final float SWIPE_RESISTANCE_FACTOR = 0.25f;

    /**
     * Fraction of the view width, centred on it, where a touch that starts there never begins a
     * swipe.
     */
    private final float deadZone;
    private final int touchSlop;
    private final float minFlingVelocity;

    private final boolean fade;
    private final Interpolator alphaInterpolator;

    private ValueAnimator swipeAnimator;

    private int activePointerId;
    public final Swipable swipable;
    private VelocityTracker velocityTracker;

    /**
     * True from the moment a swipe starts until resetTouchState.
     */
    private boolean swiping;

    /**
     * Set when the slop is crossed from inside the dead zone. The rest of that gesture's MOVE
     * events then start no swipe, but are still reported as handled.
     */
    private boolean swipingFromDeadZone;
    private float initialTouchX;
    private float initialTouchY;

    /**
     * Fading variant with no dead zone.
     */
    public SwipeHandler(Swipable swipable, int touchSlop, int minFlingVelocity) {
      this(swipable, touchSlop, minFlingVelocity, new DecelerateInterpolator(1.5f), 0f, true);
    }
    /**
     * Dead-zone variant; fading is turned off.
     */
    public SwipeHandler(
            Swipable swipable, int touchSlop, int minFlingVelocity, float deadZone) {
        this(swipable, touchSlop, minFlingVelocity, new DecelerateInterpolator(1.5f),
                deadZone, false);
    }

    private SwipeHandler(
        Swipable swipable,
        int touchSlop,
        int minFlingVelocity,
        Interpolator alphaInterpolator,
        float deadZone,
        boolean fade
    ) {
        this.swipable = swipable;
        this.touchSlop = touchSlop;
        this.minFlingVelocity = minFlingVelocity;
        this.alphaInterpolator = alphaInterpolator;
        this.deadZone = deadZone;
        this.fade = fade;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        boolean handled = false;
        // getX includes the current translationX, so shifting by it gives coordinates that stay
        // fixed while the view moves under the finger.
        event.offsetLocation(swipable.getView().getX(), 0f);

        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN: {
            if (event.getPointerCount() > 0) {
              // Clears any earlier gesture and recycles its tracker before recording the new start
              // point.
              resetTouchState();

              final int actionIndex = event.getActionIndex();
              activePointerId = event.getPointerId(event.getActionIndex());
              initialTouchX = event.getX(actionIndex);
              initialTouchY = event.getY(actionIndex);

              velocityTracker = VelocityTracker.obtain();
              if (velocityTracker != null) {
                velocityTracker.addMovement(event);
              }
            }
            break;
          }
          case MotionEvent.ACTION_POINTER_UP: {
            final int actionIndex = event.getActionIndex();
            final int pointerId = event.getPointerId(actionIndex);

            // When the tracked finger lifts, tracking moves to the pointer at index 0, or index 1
            // if index 0 was lifted.
            if (pointerId == activePointerId) {
              activePointerId = event.getPointerId(actionIndex == 0 ? 1 : 0);
            }
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            final int pointerIndex = event.findPointerIndex(activePointerId);

            // The active pointer is absent, for example after a reset, so the move is ignored.
            if (pointerIndex == -1) {
              break;
            }

            if (velocityTracker == null) {
              velocityTracker = VelocityTracker.obtain();
            }

            if (velocityTracker != null) {
              velocityTracker.addMovement(event);
            }

            final float nextY = event.getY(pointerIndex);
            final float nextX = event.getX(pointerIndex);
            final float deltaX = nextX - initialTouchX;
            final float translationX = getTotalDeltaX(nextX);
            final float deltaY = nextY - initialTouchY;

            if (swiping) {
              onSwipeProgress(translationX);
            } else if (!swipingFromDeadZone
                && ((deltaX * deltaX + deltaY * deltaY) > (touchSlop * touchSlop)
                    && Math.abs(deltaX) > Math.abs(deltaY))) {
              // If dead zone is defined, ensure that swiping is in free zone
              // before starting the swipe
              final int width = swipable.getView().getWidth();
              // Integer division: a width of 301 gives a center of 150. With width 300 and
              // deadZone 0.2, touches starting at x 120 through 180 fall in the dead zone.
              final float center = width / 2;
              final float halfDeadZone = width * deadZone / 2.0f;
              if (deadZone > 0
                  && initialTouchX >= center - halfDeadZone
                  && initialTouchX <= halfDeadZone + center) {
                // If started in dead zone, let move track for a swipe to commence
                // on subsequent MOVE events
                swipingFromDeadZone = true;
              } else {
                swiping = true;
                // The direction is the sign of the already-resisted translation.
                swipable.onSwipeBegin(Math.signum(translationX));
                onSwipeProgress(translationX);

                final ViewParent parent = swipable.getView().getParent();
                if (parent != null) {
                  // Prevent the parent from intercepting the swipe
                  parent.requestDisallowInterceptTouchEvent(true);
                }
              }
            }

            handled = swiping || swipingFromDeadZone;
            break;
          }
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL: {
            if (swiping) {
              int pointerIndex = event.findPointerIndex(activePointerId);

              // The active pointer is missing from this event, so the gesture ends with no
              // animation and the view stays where it was dragged.
              if (pointerIndex == -1) {
                resetTouchState();
                break;
              }

              velocityTracker.addMovement(event);
              // Units of 1000 give velocity in pixels per second.
              velocityTracker.computeCurrentVelocity(1000);

              final float xVelocity = velocityTracker.getXVelocity(activePointerId);
              final float totalDeltaX = getTotalDeltaX(event.getX(pointerIndex));

              final int action = event.getActionMasked();

              swipeAnimator = new ValueAnimator();
              swipeAnimator.addUpdateListener(
                  new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animator) {
                      onSwipeProgress((int) animator.getAnimatedValue());
                    }
                  });
              final boolean isFling = Math.abs(xVelocity) >= minFlingVelocity;
              float direction = Math.signum(xVelocity);
              boolean swipeAway = false;
              final int positiveSwipeDistance =
                  (int) (swipable.getView().getWidth()
                          * UNDOABLE_SWIPE_DISTANCE_WIDTH_FRACTION);
              // Rules in order: a suppressed threshold always dismisses; a drag past a third of
              // the width dismisses unless the velocity points back; a fling dismisses if it
              // points the same way as the drag. Example with width 300 (threshold 99): a drag of
              // -120 released while moving right matches none of them, so the view springs back.
              if (swipable.shouldSuppressSwipeThreshold()) {
                swipeAway = true;
              } else if (totalDeltaX < -positiveSwipeDistance && direction != 1f) {
                swipeAway = true;
              } else if (totalDeltaX > positiveSwipeDistance && direction != -1f) {
                swipeAway = true;
              } else if (isFling && direction == Math.signum(totalDeltaX)) {
                swipeAway = true;
              }

              // CANCEL, or a view that can't be swiped, always springs back even when swipeAway is
              // true.
              if (action != MotionEvent.ACTION_CANCEL && swipable.canSwipe() && swipeAway) {
                // This is a dismissal.
                if (direction == 0f) {
                  direction = Math.signum(totalDeltaX);
                }
                // Ends one full width away, so the view finishes fully off screen.
                swipeAnimator.setIntValues(
                    (int) totalDeltaX, (int) direction * swipable.getView().getWidth());
                swipeAnimator.setDuration(ANIMATION_SWIPE_AWAY_TIME_MS);
                swipeAnimator.addListener(
                    new SimpleAnimatorListener() {
                      public void onAnimationComplete(Animator animation) {
                        swipable.onSwipedAwayAnimationComplete();
                      }
                    });
                // Called at once, while the exit animation is still running; the listener above
                // reports when it finishes.
                swipable.onSwipedAway();
              } else {
                // This is a cancellation of a dismissal.
                swipeAnimator.setIntValues((int) totalDeltaX, 0);
                swipeAnimator.setDuration(ANIMATION_TRANSLATE_TIME_MS);
              }

              swipeAnimator.setInterpolator(
                  isFling ? new DecelerateInterpolator(1.5f) : new AccelerateDecelerateInterpolator());
              swipeAnimator.start();
            }

            handled = swiping || swipingFromDeadZone;
            // Touch state is cleared even though swipeAnimator keeps running.
            resetTouchState();
            break;
          }
          default: {
            // Any other action, such as a second finger going down, is logged and reported as
            // unhandled.
            Log.w(TAG, "Unknown action type: " + event.getActionMasked());
            handled = false;
            break;
          }
        }

        return handled;
    }

    /**
     * Cancels any swipe animation, then puts the view back at zero translation and full opacity.
     */
    public void reset() {
      if (swipeAnimator != null) {
        swipeAnimator.cancel();
      }
      resetTouchState();

      swipable.getView().setTranslationX(0);
      DrawUtil.setAcceleratedAlpha(swipable.getView(), 1.0f);
    }

    private void resetTouchState() {
      activePointerId = MotionEvent.INVALID_POINTER_ID;
      swiping = false;
      swipingFromDeadZone = false;
      if (velocityTracker != null) {
        velocityTracker.recycle();
        velocityTracker = null;
      }
    }

    /**
     * Example: start 100 and current 180 give 80, or 80 * 0.25 = 20 when canSwipe is false.
     */
    private float getTotalDeltaX(float mostRecentX) {
      float totalDeltaX = mostRecentX - initialTouchX;
      // Add resistance when the view can't be swiped away
      if (!swipable.canSwipe()) {
        return totalDeltaX *= SWIPE_RESISTANCE_FACTOR;
      }
      return totalDeltaX;
    }

    /**
     * Progress is the translation over the view width, so 150 of 300 gives 0.5. When fading
     * applies, the alpha is 1 minus the interpolated progress.
     */
    void onSwipeProgress(float translation) {
      swipable.getView().setTranslationX(translation);
      float totalDistance =
              (Math.abs(translation) / swipable.getView().getWidth());

      swipable.setSwipeProgress(totalDistance, translation);
      if (fade && swipable.canSwipe()) {
        float alpha = alphaInterpolator.getInterpolation(totalDistance);
        DrawUtil.setAcceleratedAlpha(swipable.getView(), 1 - alpha);
      }
    }

    /** A view that can be swiped away by a SwipeHandler. */
    public interface Swipable {
        /**
         * When false, drags are resisted, fading is skipped and a release never dismisses.
         */
        boolean canSwipe();

        View getView();

        void onSwipeBegin(float direction);

        void onSwipedAway();

        void onSwipedAwayAnimationComplete();

        void setSwipeProgress(float totalDistance, float translation);

        /**
         * When true, any release that isn't a CANCEL dismisses the view, provided canSwipe is
         * true.
         */
        boolean shouldSuppressSwipeThreshold();
    }
}
