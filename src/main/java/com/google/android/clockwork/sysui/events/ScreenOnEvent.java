/*
 * Singleton event: the private constructor leaves the static instance as the only object.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class ScreenOnEvent implements SysUiEvent {
  public static final ScreenOnEvent instance = new ScreenOnEvent();

  private ScreenOnEvent() {
  }
}
