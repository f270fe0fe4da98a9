package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The ambient state the activity moved to; subscribers act on state 0 (ambient left). */
public final class AmbientEvent implements SysUiEvent {
  public final int state;

  public AmbientEvent(int state) {
    this.state = state;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof AmbientEvent && ((AmbientEvent) o).state == this.state;
  }

  @Override
  public final int hashCode() {
    return state;
  }

  @Override
  public final String toString() {
    return "AmbientEvent(state=" + this.state + ')';
  }
}
