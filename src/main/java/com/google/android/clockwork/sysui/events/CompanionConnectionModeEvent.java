package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The companion (phone) connection mode, as ConnectionStatusModule produces it; 0 is unset. */
public final class CompanionConnectionModeEvent implements SysUiEvent {
  public final int mode;

  public CompanionConnectionModeEvent(int mode) {
    this.mode = mode;
  }

  @Override
  public final String toString() {
    return "CompanionConnectionModeEvent(mode=" + this.mode + ')';
  }
}
