package com.google.android.clockwork.sysui.events;

import unnamed.DisplayMode;
import unnamed.SysUiEvent;

/** The home screen resumed on its own into a display mode, for the given reason. */
public final class AutoResumeEvent implements SysUiEvent {
  public final DisplayMode mode;
  public final int reason;

  public AutoResumeEvent(DisplayMode mode, int reason) {
    this.mode = mode;
    this.reason = reason;
  }

  @Override
  public final String toString() {
    return "AutoResumeEvent(mode=" + this.mode + ", reason=" + this.reason + ')';
  }
}
