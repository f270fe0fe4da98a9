/*
 * Links the bound Settings service to the listener. On connect it wraps the binder in a Messenger,
 * marks the listener connected and replays the queued message events; on disconnect it clears both
 * the Messenger and the flag.
 */
package com.google.android.clockwork.home.wifi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

final class WifiSettingsListenerV2$DefaultSettings$1 implements ServiceConnection {
  private final WifiSettingsListenerV2$Settings outerSettings;

  WifiSettingsListenerV2$DefaultSettings$1(WifiSettingsListenerV2$Settings settings) {
    this.outerSettings = settings;
  }

  public final void onServiceConnected(ComponentName paramComponentName, IBinder iBinder) {
    // callbacks is set by doBindService just before bindService, so it is in place when the system
    // calls back.
    WifiSettingsListenerV2$SettingsConnectionCallbacks callbacks = outerSettings.callbacks;
    Messenger messenger = new Messenger(iBinder);
    if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG)) {
      Log.d("WifiSettings.Listener", "onServiceConnected");
    }

    // service is assigned before serviceConnected is set, because replayed events reach
    // sendMessage, which sends through service.
    callbacks.outerListener.service = messenger;
    // Holding the listener's monitor keeps the replay exclusive with the synchronized
    // onMessageReceived, so a new event cannot overtake queued ones; events are replayed in FIFO
    // order.
    synchronized (callbacks.outerListener) {
      callbacks.outerListener.serviceConnected = true;
      while (!callbacks.outerListener.messageQueue.isEmpty())
        callbacks.outerListener.onMessageReceived(callbacks.outerListener.messageQueue.poll());
    }
  }

  public final void onServiceDisconnected(ComponentName paramComponentName) {
    WifiSettingsListenerV2$SettingsConnectionCallbacks callbacks = outerSettings.callbacks;
    if (Log.isLoggable("WifiSettings.Listener", Log.DEBUG)) {
      Log.d("WifiSettings.Listener", "onServiceDisconnected");
    }

    callbacks.outerListener.service = null;
    callbacks.outerListener.serviceConnected = false;
  }
}
