/*
 * Drives a heads-up notification through its on-screen positions: hidden below the screen, an icon
 * peeking up by peekHeight, a card peeking, and a fully expanded card at minTranslationY. Touches
 * reach the layout through touchListener, which hands swipes on a resting expanded card to
 * swipeHandler and feeds the rest to a GestureDetector that moves the view while dragging; on
 * release it picks an animator to settle the view. Every animator writes the layout's
 * translationY, so cancelAnimators runs before each new gesture, tap or scrim hide. The icon path
 * runs showIconAnimator, then hideIconAnimator after getTimeoutMs, then onHide on every listener.
 * onComputeInternalInsets narrows the touchable screen area through reflection.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Region;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.module.stream.cards.SwipeHandler;
import com.google.android.clockwork.home.module.stream.icons.HunIconController;
import com.google.android.clockwork.home.module.stream.icons.StreamCardIconController;
import com.google.android.wearable.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.TouchInterceptor;

/** Manages multiple views used to display the Heads-up Notification in different states. */
public final class HeadsUpNotificationController {
  /** Receives events fired by {@link HeadsUpNotificationController}. */
  public interface HeadsUpNotificationControllerListener {
    void onHide();
  }

  /**
   * Holds HeadsUpNotificationControllerListener objects, cast back on use; each gets onHide once
   * the icon fade-out finishes.
   */
  public final List listeners = new ArrayList();
  public final HomeVisitsLogger homeVisitsLogger;
  public final int screenHeight;
  public final HeadsUpNotificationCardController cardController;
  public final HunIconController iconController;
  /**
   * Height in pixels of the icon peek, taken from the icon controller; it is also used as
   * minTranslationY, so an expanded card stops peekHeight below the top of the screen.
   */
  public final int peekHeight;

  /** The minimum value to use for {@link HeadsUpNotificationLayout#setTranslationY}. */
  public final int minTranslationY;

  /** The value of {@link HeadsUpNotificationLayout#setTranslationY} when the panel has peeked. */
  public final int peekTranslation;
  public final HeadsUpNotificationLayout view;
  public final View scrim;
  public final GestureDetector gestureDetector;
  public final ValueAnimator hideIconAnimator;
  public final ValueAnimator hideWithTranslationIconAnimator;
  public final HeadsUpNotificationController$ReversibleValueAnimator hideCardAnimator;
  public final SwipeHandler swipeHandler;
  public final ValueAnimator showIconAnimator;
  public final HeadsUpNotificationController$ShowCardAnimator showCardAnimator;
  /**
   * When true, the icon stays 10 seconds instead of 2, a tap clicks the card contents directly,
   * and a release in the card-peek range never starts the expand animation.
   */
  public boolean a11yMode;
  public boolean cardExpanded;
  private final GestureDetector.OnGestureListener gestureListener =
      new GestureDetector.SimpleOnGestureListener() {
        /** The Y value of the {@link HeadsUpNotificationLayout} when the touch event started. */
        private float downTranslationY;

        // Records where the view was and stops all animations, so each onScroll positions the view
        // from the total finger travel since this down event; returning true lets the detector go
        // on to report scrolls and flings.
        @Override
        public final boolean onDown(MotionEvent e) {
          downTranslationY = HeadsUpNotificationController.this.view.getTranslationY();
          cancelAnimators();
          return true;
        }

        @Override
        public final boolean onScroll(
            MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
          // Example with screenHeight 400 and peekHeight 50 (minTranslationY 50, peekTranslation
          // 350): a drag starting at 350 with the finger 150 px higher gives 200, and nothing goes
          // above 50.
          int translationY =
              (int) Math.max(minTranslationY, downTranslationY + e2.getRawY() - e1.getRawY());
          if (!cardExpanded) {
            // Collapsed progress runs from 0 at the peek to 1 at minTranslationY; 200 gives 1 -
            // 150/300 = 0.5, and any position at or below the peek gives 0.
            if (translationY < peekTranslation) {
              float rawFraction =
                  1 - (float) (translationY - minTranslationY) / (peekTranslation - minTranslationY);
              showCardAnimator.setCurrentFraction(Math.min(1f, rawFraction));
            } else {
              showCardAnimator.setCurrentFraction(0);
            }
          } else {
            // Expanded, the fraction is how far the card has been pulled toward the bottom:
            // dragging from 50 to 225 gives 175/350 = 0.5.
            float rawFraction =
                (float) (translationY - minTranslationY) / (screenHeight - minTranslationY);
            hideCardAnimator.setCurrentFraction(rawFraction);
          }
          HeadsUpNotificationController.this.view.setTranslationY(Math.max(0, translationY));
          return true;
        }

        @Override
        public final boolean onFling(
            MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          // touchListener moved the event to raw coordinates before the detector saw it, so this
          // is the finger's screen Y.
          int mostRecentYPosition = (int) e2.getY();
          int translationDelta;
          if (!cardExpanded) {
            boolean nextStateOpen = false;
            // An upward fling targets the expanded position; a downward fling ending above 60% of
            // the screen height returns to the peek, and one ending lower targets the bottom of
            // the screen.
            if (velocityY < 0) {
              translationDelta =
                  (int)
                      (minTranslationY - HeadsUpNotificationController.this.view.getTranslationY());
            } else {
              float fraction = (float) mostRecentYPosition / screenHeight;
              if (fraction < 0.6) {
                translationDelta =
                    (int)
                        (peekTranslation
                            - HeadsUpNotificationController.this.view.getTranslationY());
              } else {
                translationDelta =
                    (int)
                        (screenHeight - HeadsUpNotificationController.this.view.getTranslationY());
                nextStateOpen = true;
              }
            }
            // translationDelta / velocityY is the seconds needed at the fling velocity, scaled by
            // 128 and truncated: 100 px at 1000 px/s gives 12; for upward flings both values are
            // negative, so speed stays positive.
            int speed = (int) ((translationDelta / velocityY) * 128);
            if (velocityY < 0) {
              // Dividing by the part still to run stretches the duration over the whole animation
              // at about that pace: speed 12 with half already shown gives 24 ms.
              showCardAnimator.setDuration(
                  Math.max(0, (long) (speed / (1 - showCardAnimator.getAnimatedFraction()))));
              showCardAnimator.start();
            } else {
              // Scaled by the share of the screen still to travel: speed 12 over 100 px of a 400
              // px screen gives 12 / 0.25 = 48 ms.
              showCardAnimator.setDuration(
                  Math.max(0, (long) (speed / ((float) translationDelta / screenHeight))));
              showCardAnimator.reverse(nextStateOpen);
            }
          } else {
            // Expanded: an upward fling reverses the hide back to minTranslationY, a downward one
            // runs the hide on toward screenHeight.
            if (velocityY < 0) {
              translationDelta =
                  (int)
                      (minTranslationY - HeadsUpNotificationController.this.view.getTranslationY());
            } else {
              translationDelta =
                  (int)
                      (screenHeight - HeadsUpNotificationController.this.view.getTranslationY());
            }
            int speed = (int) ((translationDelta / velocityY) * 128);
            if (velocityY < 0) {
              // The reverse only covers the fraction already hidden, so the duration is divided by
              // that fraction.
              hideCardAnimator.setDuration(
                  Math.max(0, (long) (speed / hideCardAnimator.getAnimatedFraction())));
              hideCardAnimator.reverse();
            } else {
              hideCardAnimator.setDuration(
                  Math.max(0, (long) (speed / (1 - hideCardAnimator.getAnimatedFraction()))));
              hideCardAnimator.start();
            }
          }
          return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
          boolean retValue = true;
          cancelAnimators();
          // In accessibility mode the tap becomes a click on the card contents and is left
          // unconsumed; otherwise a collapsed card expands over 500 ms.
          if (a11yMode) {
            cardController.card.onContentsClickInternal(true);
            retValue = false;
          } else {
            if (!cardExpanded) {
              showCardAnimator.setDuration(500);
              showCardAnimator.start();
            }
            // Consume the tap only while the card is still collapsed.
            retValue = !cardExpanded;
          }
          return retValue;
        }
      };
  public final View.OnTouchListener touchListener =
      new View.OnTouchListener() {
        // Set once the detector consumes a non-down event of the current gesture and cleared on
        // down, up and cancel; while set, events skip swipeHandler and stay with the detector.
        private boolean gestureDetectorHandling;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
          // A collapsed view consumes by default; an expanded card consumes only when the release
          // below starts a settle animation.
          boolean shouldConsume = !cardExpanded;
          int action = event.getActionMasked();
          if (action == MotionEvent.ACTION_OUTSIDE) {
            return false;
          }
          if (action == MotionEvent.ACTION_DOWN) {
            gestureDetectorHandling = false;
          }
          // Only an expanded card resting exactly at minTranslationY offers events to
          // swipeHandler, and only before the detector has taken the gesture.
          if (!gestureDetectorHandling
              && cardExpanded
              && view.getTranslationY() == minTranslationY) {
            // Card is expanded, pass the event to the card for swipe-handling.
            if (swipeHandler.handleTouchEvent(event)) {
              return true;
            }
          }

          // Save the original x and y for later, as the call to onTouchEvent will cause the
          // MotionEvent to become inconsistent.
          float originalX = event.getX();
          float originalY = event.getY();
          // Adjust the location of the MotionEvent so that it matches the old one passed to
          // onInterceptTouchListener. If View.getY() doesn't return zero, it may be inconsistent
          // to the old MotionEvent, leading "onScroll" events to have very large or negative delta
          // values.
          event.setLocation(event.getRawX(), event.getRawY());
          // If the first consecutive gesture is too fast, GestureDetector knows it is a "fling"
          // gesture, returning true, but does not pass a "down" event. Make sure to check for "down"
          // events and always capture the events that follow it.
          boolean gestureConsumedTouchEvent = gestureDetector.onTouchEvent(event);
          // A down event goes on even when consumed, so it returns shouldConsume below and an
          // expanded card lets it through.
          if (action != MotionEvent.ACTION_DOWN && gestureConsumedTouchEvent) {
            gestureDetectorHandling = true;
            return true;
          }
          int translationY = (int) view.getTranslationY();

          switch (action) {
            case MotionEvent.ACTION_UP:
              cancelAnimators();
              gestureDetectorHandling = false;
              if (!cardExpanded) {
                // Released below the icon peek. Example: peek at 350, peekHeight 50, release at
                // 370 gives 0.4, so showIconAnimator resumes at 0.6, where its formula gives 400 -
                // 50 * 0.6 = 370 and the icon slides back without a jump.
                if (translationY > peekTranslation) {
                  // Icon is peeking, determine if icon peek or card peek should be shown.
                  float rawFraction = (float) (translationY - peekTranslation) / peekHeight;
                  if (rawFraction < 0.5) {
                    // Icon was only pulled down a little, bring it back to its peek.
                    showIconAnimator.setCurrentFraction(1 - rawFraction);
                    showIconAnimator.start();
                  } else {
                    // Hide the icon, and translate to bottom.
                    hideWithTranslationIconAnimator.setStartDelay(0);
                    hideWithTranslationIconAnimator.setCurrentFraction(rawFraction);
                    hideWithTranslationIconAnimator.start();
                  }
                } else {
                  // Card is peeking, determine if card peek or expand should be shown.
                  float rawFraction =
                      1 - Math.min(1, (float) (translationY - minTranslationY)
                          / (peekTranslation - minTranslationY));
                  showCardAnimator.setDuration(500);
                  showCardAnimator.setCurrentFraction(rawFraction);
                  if (rawFraction > 0 && rawFraction < 0.25) {
                    // Expansion percent < 25%. Play the reverse animation, and fully collapse card.
                    showCardAnimator.reverse();
                  } else {
                    if (!a11yMode) {
                      showCardAnimator.start();
                    }
                  }
                }
                shouldConsume = true;
              } else {
                // Within 10 px of minTranslationY counts as unmoved and leaves shouldConsume
                // false; past it, release at 225 gives 0.5 and the card hides, while 0.49 springs
                // back to expanded.
                if ((translationY - minTranslationY) > 10) {
                  // Card has moved slightly, determine if hide or peek should be shown.
                  float rawFraction =
                      (float) (translationY - minTranslationY) / (screenHeight - minTranslationY);
                  hideCardAnimator.setDuration(500);
                  hideCardAnimator.setCurrentFraction(rawFraction);
                  if (rawFraction < 0.5) {
                    // Hide percent < 50%. Play the reverse animation, and fully expand card.
                    hideCardAnimator.reverse();
                  } else {
                    hideCardAnimator.start();
                  }
                  shouldConsume = true;
                }
              }
              break;
            case MotionEvent.ACTION_CANCEL:
              gestureDetectorHandling = false;
              break;
          }
          // Unconsumed events return to their own coordinates so the caller still sees the
          // original location.
          if (!shouldConsume) {
            // Restore event location to original values to prevent breaking "onInterceptTouchEvent"
            event.setLocation(originalX, originalY);
          }
          return shouldConsume;
        }
      };
  /**
   * Shows the icon as its slide begins; once fully peeked, schedules the fade-out, reading
   * getTimeoutMs each time so a change to a11yMode applies at the next show.
   */
  private final SimpleAnimatorListener showIconAnimatorListener =
      new SimpleAnimatorListener() {
        @Override
        public final void onAnimationStart(Animator animation) {
          ((StreamCardIconController) iconController).icon.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onAnimationComplete(Animator animation) {
          hideIconAnimator.setStartDelay(getTimeoutMs());
          hideIconAnimator.start();
        }
      };
  /**
   * Calls listeners in the order they were added.
   */
  private final SimpleAnimatorListener hideIconAnimatorListener =
      new SimpleAnimatorListener() {
        @Override
        public final void onAnimationComplete(Animator animation) {
          Iterator iterator = listeners.iterator();
          while (iterator.hasNext()) {
            HeadsUpNotificationControllerListener listener =
                (HeadsUpNotificationControllerListener) iterator.next();
            listener.onHide();
          }
        }
      };

  /**
   * Places the layout fully below the screen, builds every animator at 500 ms, wires touch
   * handling and registers this controller with the layout.
   */
  HeadsUpNotificationController(
      View parent,
      HeadsUpNotificationLayout view,
      HeadsUpNotificationCardController cardController,
      HunIconController iconController,
      SwipeHandler swipeHandler, HomeVisitsLogger homeVisitsLogger) {
    this.view = view;
    this.cardController = cardController;
    this.iconController = iconController;
    this.swipeHandler = swipeHandler;
    this.homeVisitsLogger = homeVisitsLogger;
    scrim = parent.findViewById(R.id.scrim);
    screenHeight = this.view.getResources().getDisplayMetrics().heightPixels;
    peekHeight = this.iconController.getPeekHeight();

    // Example: screenHeight 400 and peekHeight 50 put the expanded card at 50, the icon peek at
    // 350 and the hidden view at 400.
    this.minTranslationY = peekHeight;
    this.peekTranslation = screenHeight - peekHeight;

    this.view.setTranslationY(screenHeight);
    // Height screenHeight - peekHeight means that at minTranslationY the layout's bottom edge
    // meets the bottom of the screen.
    this.view.getLayoutParams().height = peekTranslation;

    gestureDetector = new GestureDetector(this.view.getContext(), gestureListener);
    // With long press disabled, a finger held still before dragging still produces scroll and
    // fling callbacks.
    gestureDetector.setIsLongpressEnabled(false);

    this.view.setOnTouchListener(touchListener);
    // Collapsed, the layout takes every touch from its children; expanded, touchListener runs here
    // and the touch is intercepted only if it consumes it.
    this.view.interceptor =
        new TouchInterceptor() {
          @Override
          public final boolean onInterceptTouchEvent(View v, MotionEvent event) {
            return (cardExpanded ? touchListener.onTouch(v, event) : true);
          }
        };

    showIconAnimator = new ValueAnimator();
    showIconAnimator.setFloatValues(0, 1);
    showIconAnimator.setDuration(500);
    showIconAnimator.addListener(showIconAnimatorListener);
    showIconAnimator.addUpdateListener(
        animation -> {
          float fraction = animation.getAnimatedFraction();
          // Moves from screenHeight up to peekTranslation while the icon fades in.
          HeadsUpNotificationController.this.view.setTranslationY(
              screenHeight - (peekHeight * fraction));
          HeadsUpNotificationController.this.iconController.setAlpha(fraction);
        });

    hideIconAnimator = new ValueAnimator();
    hideIconAnimator.setFloatValues(0, 1);
    hideIconAnimator.setDuration(500);
    // Initial delay only; the show listener sets it again before each run.
    hideIconAnimator.setStartDelay(getTimeoutMs());
    hideIconAnimator.addUpdateListener(
        animator -> {
          float fraction = animator.getAnimatedFraction();
          iconController.setAlpha(1 - fraction);
        });
    hideIconAnimator.addListener(hideIconAnimatorListener);
    hideIconAnimator.addListener(new SimpleAnimatorListener() {
      @Override
      public void onAnimationComplete(Animator animation) {
        HeadsUpNotificationController.this.homeVisitsLogger.incrementCounter(
            Counter.WEAR_HOME_HUN_COLLAPSED_IGNORED);
      }
    });

    // Android's clone copies the listeners added so far, so this animator also fades the icon,
    // fires onHide and logs the ignored counter, and adds a slide back down below.
    hideWithTranslationIconAnimator = hideIconAnimator.clone();
    hideWithTranslationIconAnimator.addUpdateListener(
        animation -> {
          float fraction = animation.getAnimatedFraction();
          HeadsUpNotificationController.this.view.setTranslationY(
              screenHeight - (peekHeight * (1 - fraction)));
        });
    hideWithTranslationIconAnimator.addListener(
        new SimpleAnimatorListener() {
          @Override
          public void onAnimationComplete(Animator animation) {
            HeadsUpNotificationController.this.homeVisitsLogger.incrementCounter(
                Counter.WEAR_HOME_HUN_COLLAPSED_PUSHED_DOWN);
          }
    });

    // Both card animators run 0 to 1 over 500 ms; their listener objects receive this controller
    // and react to each update and state change.
    showCardAnimator = new HeadsUpNotificationController$ShowCardAnimator();
    showCardAnimator.setFloatValues(0, 1);
    showCardAnimator.setDuration(500);
    HeadsUpNotificationController$ShowCardAnimatorListener showCardAnimatorListener =
            new HeadsUpNotificationController$ShowCardAnimatorListener(this);
    showCardAnimator.addListener(showCardAnimatorListener);
    showCardAnimator.addUpdateListener(showCardAnimatorListener);

    hideCardAnimator = new HeadsUpNotificationController$ReversibleValueAnimator();
    hideCardAnimator.setFloatValues(0, 1);
    hideCardAnimator.setDuration(500);
    HeadsUpNotificationController$HideCardAnimatorListener
            hideCardAnimatorListener =
            new HeadsUpNotificationController$HideCardAnimatorListener(this);
    hideCardAnimator.addListener(hideCardAnimatorListener);
    hideCardAnimator.addUpdateListener(hideCardAnimatorListener);

    // Tapping the scrim hides an expanded card; it does nothing while collapsed.
    this.scrim.setOnClickListener(clickedView -> {
      if (HeadsUpNotificationController.this.cardExpanded) {
        HeadsUpNotificationController.this.cancelAnimators();
        HeadsUpNotificationController.this.hideCardAnimator.start();
      }
    });

    this.view.childItems.add(this);
  }

  /**
   * Stops every running animator so the caller can take over translationY without an animation
   * overwriting it.
   */
  final void cancelAnimators() {
    showIconAnimator.cancel();
    showCardAnimator.cancel();
    hideCardAnimator.cancel();
    showCardAnimator.cancel();
    hideIconAnimator.cancel();
    hideWithTranslationIconAnimator.cancel();
  }

  /**
   * Looks up the InternalInsetsInfo members by name before changing anything, so a missing member
   * returns false with the insets untouched; otherwise it switches to region mode and sets the
   * region.
   */
  public final boolean onComputeInternalInsets(Object internalInsets) {
    try {
      Class internalInsetsInfoClass =
          Class.forName("android.view.ViewTreeObserver$InternalInsetsInfo");

      Method setTouchableInsetsMethod =
          internalInsetsInfoClass.getDeclaredMethod("setTouchableInsets", Integer.TYPE);
      Field touchableRegionField = internalInsetsInfoClass.getDeclaredField("touchableRegion");
      Field touchableInsetsRegionField =
          internalInsetsInfoClass.getDeclaredField("TOUCHABLE_INSETS_REGION");

      // A collapsed view at or below the peek limits touches to the strip from peekTranslation
      // down, 350 to 400 in the earlier example; in every other state the region starts at the top
      // of the screen.
      int touchableRegion = 0;
      if (!cardExpanded && view.getTranslationY() >= peekTranslation) {
        touchableRegion = peekTranslation;
      }
      setTouchableInsetsMethod.invoke(
          internalInsets, touchableInsetsRegionField.getInt(internalInsets));
      ((Region) touchableRegionField.get(internalInsets))
          .set(
              0,
              touchableRegion,
              screenHeight,
              screenHeight);

      return true;
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }

  /**
   * Icon peek duration before fade-out: 10 seconds in accessibility mode, otherwise 2.
   */
  final long getTimeoutMs() {
    return a11yMode ? 10000L : 2000L;
  }
}
