/*
 * Implements timeouts with a Handler on the creating thread's looper, using the state object as
 * the message token.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.os.Handler;
import android.os.SystemClock;

final class TimeoutCallbackImpl implements TimeoutCallback {
  public final Runnable mTimeoutRunnable;
  public final Handler mTimeoutHandler;

  public TimeoutCallbackImpl(final OobeEngine engine) {
    mTimeoutHandler = new Handler();
    mTimeoutRunnable = new Runnable() {
      @Override
      public final void run() {
        // Timeout event.
        engine.enqueueEvent(9, null);
      }
    };
  }

  @Override
  public final void startTimeout(OobeServiceState from, int timeoutMs) {
    // The runnable carries no state; only the token records which state's timeout is pending, and
    // cancelTimeout removes it by that token.
    mTimeoutHandler.postAtTime(mTimeoutRunnable, from, SystemClock.uptimeMillis() + timeoutMs);
  }

  @Override
  public final void cancelTimeout(OobeServiceState from) {
    mTimeoutHandler.removeCallbacksAndMessages(from);
  }
}
