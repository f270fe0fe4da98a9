/*
 * An immutable bus event that carries a tray's initialization status int, and equals compares only
 * the class and that int.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * Sent when a tray reports its initialization status. Equality and hash use status only.
 */
public final class TrayInitializationStatusEvent implements SysUiEvent {
  public final int status;

  public TrayInitializationStatusEvent(int status) {
    this.status = status;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrayInitializationStatusEvent)) return false;
    return ((TrayInitializationStatusEvent) o).status == this.status;
  }

  @Override
  public final int hashCode() {
    // The status is used as its own hash, which keeps hashCode consistent with equals: two events
    // with status 3 both hash to 3.
    return this.status;
  }

  @Override
  public final String toString() {
    return "TrayInitializationStatusEvent(status=" + this.status + ')';
  }
}
