package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/**
 * Ambient enter/exit on the sysui bus: type 0 enters ambient, 2 leaves it. ambientMode is the
 * burn-in protection flag that ambient views are given on entry.
 */
public final class AmbientEvent implements SysUiEvent {
  public final int type;
  public final boolean ambientMode;

  public AmbientEvent(int type, boolean ambientMode) {
    this.type = type;
    this.ambientMode = ambientMode;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AmbientEvent)) return false;
    AmbientEvent other = (AmbientEvent) o;
    return this.type == other.type && this.ambientMode == other.ambientMode;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.type) * 31 + (this.ambientMode ? 1 : 0);
  }

  @Override
  public final String toString() {
    return "AmbientEvent(type=" + this.type + ", ambientMode=" + this.ambientMode + ')';
  }
}
