/*
 * Singleton event: the private constructor leaves the static instance as the only object, compared
 * by identity.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class InteractivityEvent implements SysUiEvent {
  public final static InteractivityEvent instance = new InteractivityEvent();

  private InteractivityEvent() {
    return;
  }
}
