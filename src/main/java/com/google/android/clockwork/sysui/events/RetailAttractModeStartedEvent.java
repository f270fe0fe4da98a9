/*
 * Singleton event: the private constructor leaves the static instance as the only object, so
 * comparisons work by identity.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class RetailAttractModeStartedEvent implements SysUiEvent {
  public final static RetailAttractModeStartedEvent instance = new RetailAttractModeStartedEvent();

  private RetailAttractModeStartedEvent() {
    return;
  }
}
