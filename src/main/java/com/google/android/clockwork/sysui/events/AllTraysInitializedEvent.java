package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** Posted once every tray of the home screen has been set up. */
public final class AllTraysInitializedEvent implements SysUiEvent {
  /** The sole instance; the private constructor makes identity comparison enough. */
  public static final AllTraysInitializedEvent instance = new AllTraysInitializedEvent();

  private AllTraysInitializedEvent() {
  }
}
