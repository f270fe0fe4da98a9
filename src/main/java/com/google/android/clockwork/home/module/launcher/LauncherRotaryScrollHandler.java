/*
 * Tracks rotary side-button scrolling state for the launcher list and turns the last rotary
 * velocity into a fling of the list. Runnables posted on the shared handler end rotary mode,
 * trigger the fling, and lift a short guard after each fling. The state flags are plain public
 * fields that are read and written outside this class.
 */
package com.google.android.clockwork.home.module.launcher;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.rotary.RotaryVelocityTrackerInterceptor;
import com.google.android.clockwork.home.module.oobe.LauncherUiController;

/** Handles the rotary input on the RSB by scrolling the launcher list. */
public final class LauncherRotaryScrollHandler {
  public int currentPosition;
  public boolean inRotaryMode = false;
  public final int maxFlingVelocity;
  public final Runnable endRsbScrollRunnable =
      new Runnable() {
        @Override
        public void run() {
          // Leaves rotary mode and ends velocity tracking, the same reset that rsbFling performs.
          inRotaryMode = false;
          rotaryVelocityTracker.end();
        }
      };
  public final Runnable flingTriggerRunnable =
      new Runnable() {
        @Override
        public void run() {
          // Delegates to rsbFling, so launcherUi must be set before this runnable runs.
          rsbFling();
        }
      };
  public final Runnable flingGuardRunnable =
      new Runnable() {
        @Override
        public void run() {
          isFlingGuardEnabled = false;
        }
      };
  public final MinimalHandler handler;
  public final RotaryInputReader rotaryInputReader;
  public final RotaryVelocityTrackerInterceptor rotaryVelocityTracker;
  public boolean isExpectingFling = false;
  public boolean isFlingGuardEnabled = false;
  public boolean isSmoothScrolling = false;
  public float lastVelocity;
  public LauncherUiController launcherUi;

  public LauncherRotaryScrollHandler(
      MinimalHandler handler,
      RotaryInputReader rotaryInputReader,
      RotaryVelocityTrackerInterceptor rotaryVelocityTracker,
      int maxFlingVelocity) {
    this.handler = checkNotNull(handler);
    this.rotaryInputReader = checkNotNull(rotaryInputReader);
    this.rotaryVelocityTracker = checkNotNull(rotaryVelocityTracker);
    this.currentPosition = 1000;
    this.maxFlingVelocity = maxFlingVelocity;
  }

  final void rsbFling() {
    // Fling at three quarters of the last rotary velocity.
    int velocity = (int) (lastVelocity * 0.75f);
    // Flings vertically only, with a horizontal velocity of zero.
    launcherUi.launcherView.fling(0, velocity);
    inRotaryMode = false;
    // The guard stays on for 200 ms after each fling, until flingGuardRunnable clears it.
    isFlingGuardEnabled = true;
    isSmoothScrolling = true;
    isExpectingFling = false;

    // Velocity tracking ends as soon as the fling starts, so later rotary input is not added to
    // the velocity already used.
    rotaryVelocityTracker.end();

    int flingGuardDurationMs = 200;
    handler.postDelayed(flingGuardRunnable, flingGuardDurationMs);
  }
}
