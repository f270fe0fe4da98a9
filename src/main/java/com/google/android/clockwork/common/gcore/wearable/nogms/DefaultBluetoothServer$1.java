package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the Bluetooth adapter's state: the server listens while the adapter is on and stops
 * when it turns off. Receivers run on the main thread, where the server thread field is kept.
 */
final class DefaultBluetoothServer$1 extends BroadcastReceiver {
  private final BluetoothClientOrServer server;

  DefaultBluetoothServer$1(BluetoothClientOrServer server) {
    this.server = server;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
      return;
    }
    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
    if (state == BluetoothAdapter.STATE_ON) {
      server.startServer();
    } else if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
      server.stopServer();
    }
  }
}
