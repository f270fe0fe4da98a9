/*
 * Immutable event reporting whether the home activity has focus, compared and hashed by that one
 * flag.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class HomeActivityFocusEvent implements SysUiEvent {
  public final boolean hasFocus;

  public HomeActivityFocusEvent(boolean hasFocus) {
    this.hasFocus = hasFocus;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeActivityFocusEvent)) return false;
    return ((HomeActivityFocusEvent) o).hasFocus == this.hasFocus;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so the two possible events never share a hash.
    return this.hasFocus ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "HomeActivityFocusEvent(isHasFocus=" + this.hasFocus + ')';
  }
}
