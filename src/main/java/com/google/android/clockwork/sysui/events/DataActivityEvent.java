/*
 * Mutable event holding two flags for inbound and outbound data activity; equality and hashing use
 * both flags.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class DataActivityEvent implements SysUiEvent {
  /**
   * Both flags are public and writable, so changing one after the event is used as a hash key
   * changes its hash code.
   */
  public boolean isDataActivityIn = false;
  public boolean isDataActivityOut = false;

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DataActivityEvent)) return false;
    DataActivityEvent dataActivityEvent = (DataActivityEvent) o;
    if (isDataActivityIn != dataActivityEvent.isDataActivityIn) return false;
    return isDataActivityOut == dataActivityEvent.isDataActivityOut;
  }

  @Override
  public final int hashCode() {
    int result = isDataActivityIn ? 1 : 0;
    // Combines the flags as in*31 + out, so in=true, out=false gives 1*31+0 = 31 and both true
    // give 32.
    return result * 31 + (isDataActivityOut ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "DataActivityEvent(isDataActivityIn=" + isDataActivityIn + ", isDataActivityOut=" + isDataActivityOut + ')';
  }
}
