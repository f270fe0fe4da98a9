/*
 * Immutable event flagging whether GPS is active, compared and hashed by that flag alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class GpsActivityEvent implements SysUiEvent {
  public final boolean isActive;

  public GpsActivityEvent(boolean isActive) {
    this.isActive = isActive;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GpsActivityEvent)) return false;
    return ((GpsActivityEvent) o).isActive == this.isActive;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so the two possible events never share a hash.
    return this.isActive ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "GpsActivityEvent(isActive=" + this.isActive + ')';
  }
}
