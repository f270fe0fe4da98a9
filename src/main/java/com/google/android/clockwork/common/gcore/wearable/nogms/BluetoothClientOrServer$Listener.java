package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import java.io.IOException;

/**
 * Holds the comms object that this listener belongs to.
 */
public final class BluetoothClientOrServer$Listener {
  public final NoGmsCrossNodeComms comms;

  BluetoothClientOrServer$Listener(NoGmsCrossNodeComms comms) { this.comms = comms; }

  /**
   * Makes the socket the comms' connection: any previous connection is dropped, a receiver and a
   * sender thread are started on the socket's streams, and the remote is told the last version
   * received from it, so it can resend what this side has not seen.
   */
  final void onConnected(BluetoothSocket socket) {
    comms.killConnection();
    try {
      synchronized (comms.lock) {
        comms.socket = socket;
        comms.receiveThread = new NoGmsCrossNodeComms$ReceiverThread(comms, socket.getInputStream());
        comms.sendThread = new NoGmsCrossNodeComms$SenderThread(comms, socket.getOutputStream());
        comms.sendThread.sendQueue.add(new SimpleDataMap().putInt("messageType", 1)
            .putInt("remoteVersion", comms.lastRemoteVersionReceived));
        comms.receiveThread.start();
        comms.sendThread.start();
        comms.queueUpWrites();
      }
    } catch (IOException e) {
      Log.w("NoGms", "Failed to open the Bluetooth connection's streams", e);
      comms.killConnection();
    }
  }
}
