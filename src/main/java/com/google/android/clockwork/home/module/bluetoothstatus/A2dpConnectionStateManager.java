/*
 * Keeps a BluetoothStatusModule's audioOutputConnected flag in step with A2DP. The constructor
 * requests the A2DP profile proxy and registers for connection-state broadcasts, and both the
 * proxy callbacks and each broadcast call updateConnectedState. That method re-derives the flag
 * from the proxy's connected devices; on a change it writes the flag into the module and emits the
 * module's event on its bus. With a null adapter nothing is requested or registered, so the flag
 * is never updated from here.
 */
package com.google.android.clockwork.home.module.bluetoothstatus;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

/**
 * Tracks whether an A2DP audio output is connected, through the A2DP profile proxy and its
 * connection-state broadcasts.
 */
public final class A2dpConnectionStateManager {
  public final BluetoothAdapter bluetoothAdapter;
  public final A2dpConnectionStateManager$Callback callback;
  public final Context context;
  public final A2dpServiceListener serviceListener;
  public final A2dpStateReceiver receiver;
  /**
   * Null until the service listener receives the A2DP proxy, and null again after it disconnects.
   */
  public BluetoothProfile a2dpProfileService;
  public boolean destroyed;

  public A2dpConnectionStateManager(
      Context context,
      BluetoothAdapter bluetoothAdapter,
      A2dpConnectionStateManager$Callback callback) {
    this.context = context;
    this.callback = callback;
    this.bluetoothAdapter = bluetoothAdapter;

    // Without Bluetooth hardware there is no proxy to ask for and nothing to listen to.
    if (bluetoothAdapter != null) {
      serviceListener = new A2dpServiceListener(this);
      bluetoothAdapter.getProfileProxy(context, serviceListener, BluetoothProfile.A2DP);
      receiver = new A2dpStateReceiver(this);
      context.registerReceiver(
          receiver, new IntentFilter(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED));
    } else {
      serviceListener = null;
      receiver = null;
    }
  }

  /** Connected when the proxy lists a device; emits only when the flag flips. */
  final void updateConnectedState() {
    // With no proxy the result is false whatever the broadcasts say; one connected device is
    // enough for true.
    boolean connected =
        a2dpProfileService != null && !a2dpProfileService.getConnectedDevices().isEmpty();
    BluetoothStatusModule module = callback.module;
    // For example, two broadcasts that both find a device connected flip false to true on the
    // first and emit nothing on the second.
    if (connected != module.audioOutputConnected) {
      module.audioOutputConnected = connected;
      module.moduleBus.emit(module.produceEvent());
    }
  }

  public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
    writer.increaseIndent();
    writer.printPair("hasA2dpProxy", a2dpProfileService != null);
    writer.printPair("destroyed", destroyed);
    writer.decreaseIndent();
  }

  /** Receives the A2DP proxy; parent is cleared on teardown so a late proxy is dropped. */
  static final class A2dpServiceListener implements BluetoothProfile.ServiceListener {
    public A2dpConnectionStateManager parent;

    A2dpServiceListener(A2dpConnectionStateManager parent) {
      this.parent = parent;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
      A2dpConnectionStateManager manager = parent;
      // Callbacks for any other profile id are ignored.
      if (manager != null && profile == BluetoothProfile.A2DP) {
        manager.a2dpProfileService = proxy;
        manager.updateConnectedState();
      }
    }

    @Override
    public final void onServiceDisconnected(int profile) {
      A2dpConnectionStateManager manager = parent;
      if (manager != null && profile == BluetoothProfile.A2DP) {
        // Dropping the proxy makes the update below compute false.
        manager.a2dpProfileService = null;
        manager.updateConnectedState();
      }
    }
  }

  static final class A2dpStateReceiver extends BroadcastReceiver {
    private final A2dpConnectionStateManager manager;

    A2dpStateReceiver(A2dpConnectionStateManager manager) {
      this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
        // The intent's extras are not read; the state is always taken again from the proxy.
        manager.updateConnectedState();
      }
    }
  }
}
