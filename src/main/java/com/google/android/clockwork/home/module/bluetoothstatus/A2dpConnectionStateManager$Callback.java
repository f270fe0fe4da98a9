package com.google.android.clockwork.home.module.bluetoothstatus;

/** Callback from {@link A2dpConnectionStateManager}: the module whose audio output flag it keeps. */
public final class A2dpConnectionStateManager$Callback {
  public final BluetoothStatusModule module;

  A2dpConnectionStateManager$Callback(BluetoothStatusModule module) {
    this.module = module;
  }
}
