package com.google.android.clockwork.common.gcore.wearable.nogms;

/**
 * Holds the comms object that this listener belongs to.
 */
public final class BluetoothClientOrServer$Listener {
  public final NoGmsCrossNodeComms comms;

  BluetoothClientOrServer$Listener(NoGmsCrossNodeComms comms) { this.comms = comms; }
}
