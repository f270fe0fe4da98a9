/*
 * The runnable that TimeoutCallback shares among all states; when a state's delay elapses, the
 * handler runs it and it queues event code 9 on the engine.
 */
package com.google.android.clockwork.home.module.oobe;

/**
 * Timeout implementation for OOBE.
 */
final class TimeoutCallbackImpl$1 implements Runnable {
  private final OobeEngine oobeEngine;

  TimeoutCallbackImpl$1(OobeEngine oobeEngine) {
    this.oobeEngine = oobeEngine;
  }

  @Override
  public final void run() {
    // Timeout event
    oobeEngine.enqueueEvent(9);
  }
}
