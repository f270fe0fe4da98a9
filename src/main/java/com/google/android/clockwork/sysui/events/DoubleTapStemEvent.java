/*
 * Stateless stem double-tap event whose key code is always 265, so any two instances are equal and
 * share hash code 265.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class DoubleTapStemEvent implements SysUiEvent {
  private final int keyCode;

  public DoubleTapStemEvent() {
    this.keyCode = 265;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DoubleTapStemEvent)) return false;
    // Both objects hold 265, so the codes always match and the result is true.
    int keyCode = ((DoubleTapStemEvent) o).keyCode;
    return true;
  }

  @Override
  public final int hashCode() {
    return 265;
  }

  @Override
  public final String toString() {
    return "DoubleTapStemEvent(keyCode=265)";
  }
}
