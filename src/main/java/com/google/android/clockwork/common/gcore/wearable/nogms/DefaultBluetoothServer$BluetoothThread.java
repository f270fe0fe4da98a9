package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;

/**
 * Listens on the service's RFCOMM channel and hands each accepted connection to the server's
 * listener on the server's handler. Closing the thread closes the server socket, which ends the
 * accept loop.
 */
final class DefaultBluetoothServer$BluetoothThread extends Thread {
  private final BluetoothClientOrServer server;
  private final BluetoothServerSocket serverSocket;

  DefaultBluetoothServer$BluetoothThread(BluetoothClientOrServer server) throws IOException {
    super("NoGmsBluetoothServer");
    this.server = server;
    this.serverSocket =
        server.bluetoothAdapter.listenUsingRfcommWithServiceRecord("NoGms", server.serviceUuid);
  }

  @Override
  public final void run() {
    while (true) {
      BluetoothSocket socket;
      try {
        socket = serverSocket.accept();
      } catch (IOException e) {
        Log.i("NoGms", "Bluetooth server stopped accepting connections", e);
        return;
      }
      Log.i("NoGms", "Accepted Bluetooth connection from " + socket.getRemoteDevice());
      server.handler.post(() -> {
        BluetoothClientOrServer$Listener listener = server.listener;
        if (listener == null) {
          // Nobody takes connections: the socket is not kept.
          BluetoothClientOrServer.closeQuietly(socket);
          return;
        }
        listener.onConnected(socket);
      });
    }
  }

  /** Stops listening; a connection already handed over stays open. */
  final void close() {
    BluetoothClientOrServer.closeQuietly(serverSocket);
  }
}
