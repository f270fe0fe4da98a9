/*
 * Immutable event stating whether power is connected, compared and hashed by that flag alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class PowerConnectionEvent implements SysUiEvent {
  public final boolean isConnected;

  public PowerConnectionEvent(boolean isConnected) {
    this.isConnected = isConnected;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PowerConnectionEvent)) return false;
    return ((PowerConnectionEvent) o).isConnected == this.isConnected;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so the two possible events never share a hash.
    return this.isConnected ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "PowerConnectionEvent(isConnected=" + this.isConnected + ')';
  }
}
