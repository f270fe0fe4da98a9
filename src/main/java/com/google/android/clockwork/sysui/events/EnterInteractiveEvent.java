/*
 * Stateless event; its private constructor blocks creation outside the class itself.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class EnterInteractiveEvent implements SysUiEvent {
  private EnterInteractiveEvent() {
  }
}
