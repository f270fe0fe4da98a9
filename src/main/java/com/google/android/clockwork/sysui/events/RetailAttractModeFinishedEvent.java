/*
 * Singleton event: the private constructor leaves the static INSTANCE as the only object, so
 * comparisons work by identity.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class RetailAttractModeFinishedEvent implements SysUiEvent {
  public static final RetailAttractModeFinishedEvent INSTANCE =
      new RetailAttractModeFinishedEvent();

  private RetailAttractModeFinishedEvent() {
  }
}
