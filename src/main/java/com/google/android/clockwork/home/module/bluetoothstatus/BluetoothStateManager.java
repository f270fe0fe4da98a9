/*
 * Mirrors whether the Bluetooth adapter is on into module.bluetoothOn and emits a module event
 * when that value changes. The constructor registers a receiver for ACTION_STATE_CHANGED only when
 * an adapter exists. Each broadcast makes the receiver query the adapter's current state itself.
 * Callback only carries the module reference the receiver writes to.
 */
package com.google.android.clockwork.home.module.bluetoothstatus;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Manages Bluetooth state monitoring.
 */
public final class BluetoothStateManager {
  public final BluetoothAdapter bluetoothAdapter;
  public final Callback callback;
  public final BluetoothStateReceiver receiver;
  public final Context context;

  public BluetoothStateManager(
      Context context,
      BluetoothAdapter bluetoothAdapter,
      Callback callback) {
    this.context = context;
    this.callback = callback;
    this.bluetoothAdapter = bluetoothAdapter;

    // Skip registering the broadcast receiver when there is no Bluetooth hardware.
    if (this.bluetoothAdapter != null) {
      receiver = new BluetoothStateReceiver(this);
      context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    } else {
      // The field is final, so it must be assigned on both branches; with no adapter no broadcasts
      // are ever handled.
      receiver = null;
    }
  }

  static final class BluetoothStateReceiver extends BroadcastReceiver {
    private final BluetoothStateManager manager;

    BluetoothStateReceiver(BluetoothStateManager manager) {
      this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
        // Only STATE_ON counts as on, so the intermediate turning states read as off. For example,
        // OFF, then TURNING_ON, then ON yields false, false, true, and the module emits once, at
        // ON.
        boolean btOn =
            manager.bluetoothAdapter != null
                && manager.bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;
        BluetoothStatusModule module = manager.callback.module;
        // Unchanged states, including repeated intermediate broadcasts, emit nothing.
        if (btOn != module.bluetoothOn) {
          module.bluetoothOn = btOn;
          module.moduleBus.emit(module.produceEvent());
        }
      }
    }
  }

  /** Callback from {@link BluetoothStateReceiver}. */
  public static final class Callback {
    public final BluetoothStatusModule module;

    Callback(BluetoothStatusModule module) {
      this.module = module;
    }
  }
}
