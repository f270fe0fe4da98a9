/*
 * Rotary scroll handler that LauncherModule registers for launcher mode. Each event scrolls the
 * list by the rotary distance, feeds a synthetic vertical position into a VelocityTracker, and
 * uses the clamped velocity to fling now, fling after a short delay, or schedule the end of the
 * rotary scroll. All state lives in the controller's LauncherRotaryScrollHandler, so this method
 * and that handler's Runnables share inRotaryMode, currentPosition, lastVelocity and
 * isExpectingFling.
 */
package com.google.android.clockwork.home.module.launcher;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.common.rotary.RotaryVelocityTrackerInterceptor;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;

final class LauncherModule$4 implements ScrollHandler {
  private final LauncherModule $this;

  LauncherModule$4(LauncherModule module) {
    this.$this = module;
  }

  @Override public final boolean handleScrollEvent(UiMode uiMode, MotionEvent event) {
    LauncherRotaryScrollHandler rsbHandler = $this.launcherController.rsbHandler;
    boolean result = false;
    // Input is dropped (false) only while a smooth scroll runs with the fling guard on; otherwise
    // a running smooth scroll is stopped and any pending fling-guard callback is cancelled before
    // the new input is applied.
    if (!rsbHandler.isSmoothScrolling || !rsbHandler.isFlingGuardEnabled) {
      if (rsbHandler.isSmoothScrolling) {
        rsbHandler.launcherUi.launcherView.stopScroll();
        rsbHandler.isSmoothScrolling = false;
      }
      if (rsbHandler.isFlingGuardEnabled) {
        rsbHandler.handler.removeCallbacks(rsbHandler.flingGuardRunnable);
      }

      float scroll = rsbHandler.rotaryInputReader.getScrollDistance(event);

      // The distance is rounded to whole pixels: 12.6 scrolls 13 pixels, and -0.4 scrolls nothing
      // but still goes through the velocity logic below.
      int newPosition = Math.round(scroll);
      if (!rsbHandler.inRotaryMode) {
        // The first event after inRotaryMode was cleared starts a new session: fling state is
        // reset, the synthetic track starts at position 1000, and the tracker is obtained or
        // cleared.
        rsbHandler.inRotaryMode = true;
        rsbHandler.isExpectingFling = false;
        rsbHandler.currentPosition = 1000;
        rsbHandler.lastVelocity = 0.0f;
        // Start velocity tracking with a synthetic down event at the current position.
        RotaryVelocityTrackerInterceptor tracker = rsbHandler.rotaryVelocityTracker;
        Point start = new Point(0, rsbHandler.currentPosition);
        if (tracker.velocityTracker == null) {
          tracker.velocityTracker = VelocityTracker.obtain();
        } else {
          tracker.velocityTracker.clear();
        }
        // The down event is copied from the real event so it carries that event's timing, is moved
        // to the synthetic point, and is recycled once added.
        MotionEvent downEvent = MotionEvent.obtain(event);
        downEvent.setAction(MotionEvent.ACTION_DOWN);
        downEvent.setLocation(start.x, start.y);
        tracker.velocityTracker.addMovement(downEvent);
        downEvent.recycle();
      }

      rsbHandler.launcherUi.launcherView.scrollBy(0, newPosition);
      // currentPosition accumulates the rounded distances as a y coordinate; starting at 1000, two
      // steps of +13 give samples at 1013 and 1026.
      rsbHandler.currentPosition += newPosition;
      RotaryVelocityTrackerInterceptor tracker = rsbHandler.rotaryVelocityTracker;
      Point moved = new Point(0, rsbHandler.currentPosition);
      if (tracker.velocityTracker != null && (moved.x >= 0 || moved.y >= 0)) {
        MotionEvent moveEvent = MotionEvent.obtain(event);
        moveEvent.setAction(MotionEvent.ACTION_MOVE);
        moveEvent.setLocation(moved.x, moved.y);
        tracker.velocityTracker.addMovement(moveEvent);
        // Velocity is computed in pixels per second, since the units argument is 1000 ms.
        tracker.velocityTracker.computeCurrentVelocity(1000);
        moveEvent.recycle();
      }
      RotaryVelocityTrackerInterceptor velocityTracker = rsbHandler.rotaryVelocityTracker;
      float velocity = velocityTracker.velocityTracker != null
          ? velocityTracker.velocityTracker.getYVelocity() : 0.0f;

      // Each event cancels the pending end-of-scroll callback, so that callback runs only after
      // input stops.
      rsbHandler.handler.removeCallbacks(rsbHandler.endRsbScrollRunnable);
      // The clamp uses the system maximum fling velocity that LauncherModule reads from
      // ViewConfiguration.
      velocity =
          MathUtil.clamp(
              velocity,
              -rsbHandler.maxFlingVelocity,
              rsbHandler.maxFlingVelocity);
      // Above 2000 px/s a first or faster sample is stored and either flings at once above 8000
      // px/s or waits 20 ms with isExpectingFling set; a slower sample flings at once. For
      // example, 3000 then 2500 flings on the second event.
      if (Math.abs(velocity) > 2000.0f) {
        // A pending delayed fling is cancelled first, so this sample's decision replaces it.
        rsbHandler.handler.removeCallbacks(rsbHandler.flingTriggerRunnable);
        if (rsbHandler.lastVelocity == 0.0f
            || Math.abs(velocity) >= Math.abs(rsbHandler.lastVelocity)) {
          rsbHandler.lastVelocity = velocity;
          if (Math.abs(velocity) > 8000.0f) {
            rsbHandler.rsbFling();
          } else {
            rsbHandler.handler.postDelayed(rsbHandler.flingTriggerRunnable, /* delayMillis= */ 20L);
            rsbHandler.isExpectingFling = true;
          }
        } else {
          rsbHandler.rsbFling();
        }
      } else if (!rsbHandler.isExpectingFling) {
        // Below the fling speed the end of the rotary scroll is scheduled 300 ms later, unless a
        // fling is already expected.
        rsbHandler.handler.postDelayed(rsbHandler.endRsbScrollRunnable, /* delayMillis= */ 300L);
      }
      // Every processed event reports handled, whatever its distance or velocity.
      result = true;
    }
    return result;
  }
}
