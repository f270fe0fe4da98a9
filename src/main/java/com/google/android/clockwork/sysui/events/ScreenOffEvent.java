/*
 * Singleton event: the private constructor leaves the static instance as the only object.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class ScreenOffEvent implements SysUiEvent {
  public static final ScreenOffEvent instance = new ScreenOffEvent();

  private ScreenOffEvent() {
  }
}
