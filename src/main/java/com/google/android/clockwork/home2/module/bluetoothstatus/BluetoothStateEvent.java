/*
 * Immutable pair of flags, Bluetooth on and Bluetooth audio connected; the package-private
 * constructor limits creation to this package.
 */
package com.google.android.clockwork.home2.module.bluetoothstatus;

/**
 * Event triggered when the Bluetooth state changes.
 */
public final class BluetoothStateEvent {
  public final boolean mBluetoothOn;
  public final boolean mBluetoothAudioConnected;

  BluetoothStateEvent(boolean bluetoothOn, boolean bluetoothAudioConnected) {
    mBluetoothOn = bluetoothOn;
    mBluetoothAudioConnected = bluetoothAudioConnected;
  }
}
