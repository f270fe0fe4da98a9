/*
 * An immutable event that carries the bedtime flag; it overrides neither equals nor hashCode, so
 * two distinct instances never compare equal.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The current bedtime mode state of the device. */
public final class BedtimeModeStateEvent implements SysUiEvent {
  public final boolean isEnabled;

  public BedtimeModeStateEvent(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @Override
  public final String toString() {
    return "BedtimeModeStateEvent(isEnabled=" + this.isEnabled + ')';
  }
}
