/*
 * Immutable event carrying an int dock state, compared and hashed by that value alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class DockEvent implements SysUiEvent {
  // DockEvent$DockState defined in DockEvent$DockState.java
  public final int dockState;

  public DockEvent(int dockState) {
    this.dockState = dockState;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // The pattern binds dockEvent only when o is a DockEvent, so null or another type returns
    // false.
    if (!(o instanceof DockEvent dockEvent)) return false;
    return dockEvent.dockState == this.dockState;
  }

  @Override
  public final int hashCode() {
    // The hash is the dock state value itself, so equal states give equal hashes.
    return Integer.hashCode(this.dockState);
  }

  @Override
  public final String toString() {
    return "DockEvent(dockState=" + this.dockState + ')';
  }
}
