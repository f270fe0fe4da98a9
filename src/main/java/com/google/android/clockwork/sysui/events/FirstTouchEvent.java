/*
 * Singleton event: the private constructor leaves the static instance as the only object, compared
 * by identity.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class FirstTouchEvent implements SysUiEvent {
  public static final FirstTouchEvent instance = new FirstTouchEvent();

  private FirstTouchEvent() {
    return;
  }
}
