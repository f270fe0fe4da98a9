/*
 * Carries the airplane-mode value that AirplaneModeModule read from the global setting, emitted
 * when that value changes.
 */
package com.google.android.clockwork.home2.module.airplanemode;

/** Event for Airplane mode change. */
public final class AirplaneModeStateEvent {
  public final boolean mInAirplaneMode;

  AirplaneModeStateEvent(boolean inAirplaneMode) {
    mInAirplaneMode = inAirplaneMode;
  }
}
