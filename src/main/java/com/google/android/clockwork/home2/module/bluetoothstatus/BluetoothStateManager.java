/*
 * Reports Bluetooth on/off changes to a callback. The constructor registers a receiver for adapter
 * state broadcasts right away, so the callback can fire as soon as construction finishes. With a
 * null adapter no receiver exists and nothing is reported. Unregistration is done from outside,
 * through the stored context and receiver.
 */
package com.google.android.clockwork.home2.module.bluetoothstatus;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Manages listening for Bluetooth setting changes and reporting that it is either on or off.
 */
public final class BluetoothStateManager {
  public final Context mContext;
  public final Callback mCallback;
  public final BluetoothAdapter mBluetoothAdapter;
  public final BluetoothStateReceiver mReceiver;

    /**
   * Callback that gets called when Bluetooth is turned on or off.
   */
  public interface Callback {
    void onBluetoothStateChanged(boolean bluetoothOn);
  }

  public BluetoothStateManager(
          Context context, BluetoothAdapter bluetoothAdapter, Callback callback) {
    mContext = context;
    mCallback = callback;
    mBluetoothAdapter = bluetoothAdapter;

    if (mBluetoothAdapter != null) {
      mReceiver = new BluetoothStateReceiver();
      IntentFilter stateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
      context.registerReceiver(mReceiver, stateFilter);
    } else {
      // A null receiver marks that nothing was registered, which callers check before
      // unregistering.
      mReceiver = null;
    }
  }

  final class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {

        // Reads the adapter's current state instead of the intent extras; every state other than
        // STATE_ON, including turning on and turning off, reports false.
        mCallback.onBluetoothStateChanged(
                (mBluetoothAdapter != null)
                        && (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON));
      }
    }
  }
}
