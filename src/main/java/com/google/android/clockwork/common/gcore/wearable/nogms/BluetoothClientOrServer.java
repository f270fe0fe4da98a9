/*
 * Starts and stops a single background Bluetooth listening thread for one service UUID, and offers
 * a helper that closes resources without throwing. startServer and stopServer both require the
 * main thread, so the thread field is read and written from that one thread without locking.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.os.MinimalHandler;

import java.io.Closeable;
import java.io.IOException;
import java.util.UUID;

public final class BluetoothClientOrServer {
  public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  public final BroadcastReceiver broadcastReceiver;
  public final Context context;
  public final MinimalHandler handler;
  public BluetoothClientOrServer$Listener listener;
  private DefaultBluetoothServer$BluetoothThread bluetoothThread;
  public final UUID serviceUuid;

  public BluetoothClientOrServer(UUID serviceUuid, Context context, MinimalHandler handler) {
    broadcastReceiver = new DefaultBluetoothServer$1(this);
    this.serviceUuid = serviceUuid;
    this.context = context;
    this.handler = handler;
  }

  /** Starts listening for connections. */
  public final void startServer() {
    ThreadUtils.checkOnMainThread();
    // State 12 is BluetoothAdapter.STATE_ON; with the radio off, or a thread already present, the
    // call does nothing, so repeated calls never start a second thread.
    if (bluetoothAdapter.getState() == 12 && bluetoothThread == null) {
      try {
        bluetoothThread = new DefaultBluetoothServer$BluetoothThread(this);
      } catch (IOException e) {
        Log.w("NoGms", "Failed to listen for Bluetooth connections", e);
        // The field stays null here, so a later startServer can try again.
        return;
      }
      bluetoothThread.start();
    }
  }

  final void stopServer() {
    ThreadUtils.checkOnMainThread();
    if (bluetoothThread != null) {
      bluetoothThread.close();
      // Clearing the field lets a later startServer create a fresh thread.
      bluetoothThread = null;
    }
  }

  /** Closes the given resource if present, logging any failure. */
  static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
        Log.w("NoGms", "Exception closing " + closeable, e);
      }
    }
  }
}
