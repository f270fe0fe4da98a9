/*
 * Immutable event stating whether fast pay is enabled, compared and hashed by that single flag.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class PayEnabledStateEvent implements SysUiEvent {
  public final boolean isFastPayEnabled;

  public PayEnabledStateEvent(boolean isFastPayEnabled) {
    this.isFastPayEnabled = isFastPayEnabled;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PayEnabledStateEvent)) return false;
    return ((PayEnabledStateEvent) o).isFastPayEnabled == this.isFastPayEnabled;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so the two possible events never share a hash.
    return this.isFastPayEnabled ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "PayEnabledStateEvent(isFastPayEnabled=" + this.isFastPayEnabled + ')';
  }
}
