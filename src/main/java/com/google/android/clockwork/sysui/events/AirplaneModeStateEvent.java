package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The current airplane mode state of the device. */
public final class AirplaneModeStateEvent implements SysUiEvent {
  public final boolean isEnabled;

  public AirplaneModeStateEvent(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @Override
  public final String toString() {
    return "AirplaneModeStateEvent(isEnabled=" + this.isEnabled + ')';
  }
}
