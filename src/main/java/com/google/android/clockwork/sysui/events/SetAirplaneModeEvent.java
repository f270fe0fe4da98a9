/*
 * Immutable event requesting airplane mode on or off, compared and hashed by that single flag.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class SetAirplaneModeEvent implements SysUiEvent {
  public final boolean airplaneModeEnabled;

  public SetAirplaneModeEvent(boolean airplaneModeEnabled) {
    this.airplaneModeEnabled = airplaneModeEnabled;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SetAirplaneModeEvent)) return false;
    return ((SetAirplaneModeEvent) o).airplaneModeEnabled == this.airplaneModeEnabled;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so the enable and disable events never share a hash code.
    return this.airplaneModeEnabled ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "SetAirplaneModeEvent(airplaneModeEnabled=" + this.airplaneModeEnabled + ')';
  }
}
