/*
 * Immutable event stating whether NFC is on, compared and hashed by that flag.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class NfcStateEvent implements SysUiEvent {
  public final boolean isNfcOn;

  public NfcStateEvent(boolean isNfcOn) {
    this.isNfcOn = isNfcOn;
    return;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NfcStateEvent)) return false;
    return ((NfcStateEvent) o).isNfcOn == this.isNfcOn;
  }

  @Override
  public final int hashCode() {
    // true hashes to 1 and false to 0, so the two possible events differ.
    return this.isNfcOn ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "NfcStateEvent(isNfcOn=" + this.isNfcOn + ')';
  }
}
