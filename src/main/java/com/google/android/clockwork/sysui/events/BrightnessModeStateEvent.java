package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** The screen brightness mode setting as last read (Settings.System.SCREEN_BRIGHTNESS_MODE). */
public final class BrightnessModeStateEvent implements SysUiEvent {
  public final int mode;

  public BrightnessModeStateEvent(int mode) {
    this.mode = mode;
  }
}
