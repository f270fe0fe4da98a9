/*
 * An immutable bus event that carries one ambient lite status int, and two events are equal
 * exactly when their status values match.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * Sent when the ambient lite status changes. Equality and hash use status only.
 */
public final class AmbientLiteStatusEvent implements SysUiEvent {
  public final int status;

  public AmbientLiteStatusEvent(int status) {
    this.status = status;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AmbientLiteStatusEvent)) return false;
    return ((AmbientLiteStatusEvent) o).status == this.status;
  }

  @Override
  public final int hashCode() {
    // The status itself serves as the hash, so equal events always hash alike, as equals requires.
    return this.status;
  }

  @Override
  public final String toString() {
    return "AmbientLiteStatusEvent(status=" + this.status + ')';
  }
}
