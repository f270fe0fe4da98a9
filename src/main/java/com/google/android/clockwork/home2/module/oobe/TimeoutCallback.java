/*
 * Schedules and cancels one pending timeout per state, keyed by that state.
 */
package com.google.android.clockwork.home2.module.oobe;

public interface TimeoutCallback {
  void startTimeout(OobeServiceState from, int timeoutMs);

  void cancelTimeout(OobeServiceState from);
}
