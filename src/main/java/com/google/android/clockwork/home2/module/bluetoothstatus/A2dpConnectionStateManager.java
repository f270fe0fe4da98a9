package com.google.android.clockwork.home2.module.bluetoothstatus;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Manages listening for A2DP connection changes and reporting whether an audio output device is
 * connected.
 */
public final class A2dpConnectionStateManager {
  public final Context mContext;
  public final Callback mCallback;
  public final BluetoothAdapter mBluetoothAdapter;
  /** Null when there is no adapter; then nothing is registered, so unregister only when non-null. */
  public final A2dpStateReceiver mReceiver;
  /** The A2DP proxy once the profile service connects; the owner closes and clears it. */
  public BluetoothProfile mA2dpProfileService;

  /** Callback that gets called with the connection state of the A2DP profile. */
  public interface Callback {
    void onA2dpConnectionStateChanged(boolean connected);
  }

  public A2dpConnectionStateManager(
          Context context, BluetoothAdapter bluetoothAdapter, Callback callback) {
    mContext = context;
    mCallback = callback;
    mBluetoothAdapter = bluetoothAdapter;

    if (mBluetoothAdapter != null) {
      mBluetoothAdapter.getProfileProxy(context, new A2dpServiceListener(), BluetoothProfile.A2DP);
      mReceiver = new A2dpStateReceiver();
      context.registerReceiver(
              mReceiver, new IntentFilter(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED));
    } else {
      mReceiver = null;
    }
  }

  /** Connected when the proxy lists a device. */
  final void updateConnectedState() {
    mCallback.onA2dpConnectionStateChanged(
            mA2dpProfileService != null && !mA2dpProfileService.getConnectedDevices().isEmpty());
  }

  final class A2dpServiceListener implements BluetoothProfile.ServiceListener {
    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
      if (profile == BluetoothProfile.A2DP) {
        mA2dpProfileService = proxy;
        updateConnectedState();
      }
    }

    @Override
    public void onServiceDisconnected(int profile) {
      if (profile == BluetoothProfile.A2DP) {
        mA2dpProfileService = null;
        updateConnectedState();
      }
    }
  }

  final class A2dpStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
        updateConnectedState();
      }
    }
  }
}
