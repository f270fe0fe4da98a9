/*
 * Singleton event: the private constructor leaves the static instance as the only object, compared
 * by identity alone.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class InitializationCompleteEvent implements SysUiEvent {
  public static final InitializationCompleteEvent instance = new InitializationCompleteEvent();

  private InitializationCompleteEvent() {
  }
}
