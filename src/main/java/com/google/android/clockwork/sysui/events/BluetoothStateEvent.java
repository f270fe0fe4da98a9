package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

/** Whether Bluetooth audio is available. Two events are equal when audioEnabled matches. */
public final class BluetoothStateEvent implements SysUiEvent {
  public final boolean audioEnabled;

  public BluetoothStateEvent(boolean audioEnabled) {
    this.audioEnabled = audioEnabled;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BluetoothStateEvent)) return false;
    return ((BluetoothStateEvent) o).audioEnabled == this.audioEnabled;
  }

  @Override
  public final int hashCode() {
    return this.audioEnabled ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "BluetoothStateEvent(audioEnabled=" + this.audioEnabled + ')';
  }
}
