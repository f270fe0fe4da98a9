/*
 * Watches connections to the reverse-connection GATT server. When the companion's known Bluetooth
 * address connects, it fires the reconnect broadcast so a regular connection can be attempted.
 */
package com.google.android.clockwork.home.module.altconnection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothProfile;

import com.google.android.clockwork.calendar.CalendarFilter;

/**
 * Handles the GATT server callbacks from the companion on the watch.
 *
 */
final class ReverseGattServerCallback extends BluetoothGattServerCallback {
  private final IosReverseConnectionManager owner;

  ReverseGattServerCallback(IosReverseConnectionManager manager) {
    this.owner = manager;
  }

  @Override
  public final void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
    super.onConnectionStateChange(device, status, newState);

    IosReverseConnectionManager manager = owner;

    String deviceAddress;
    // A null device or an unsuccessful status is only logged and is never treated as a connection.
    if (device == null) {
      CalendarFilter.logE("IosReverseConnection", "onConnectionStateChange called with null device");
    } else if (status != BluetoothGatt.GATT_SUCCESS) {
      CalendarFilter.logE("IosReverseConnection",
          "onConnectionStateChange called with non-successful status %d", status);
    } else if (newState == BluetoothProfile.STATE_CONNECTED) {
      deviceAddress = device.getAddress();

      // The address is compared with the companion_address setting. A missing setting or cursor
      // yields false, so the device is logged as unexpected and no broadcast is sent.
      if (deviceAddress != null && manager.isEqualToCompanionBluetoothAddress(deviceAddress)) {
        CalendarFilter.logDOrNotUser("IosReverseConnection", "Detected connection from companion %s",
            device);
        IosConnectionListener.sendReconnectBroadcast(manager.context);
      } else {
        CalendarFilter.logDOrNotUser("IosReverseConnection",
            "Detected connection from unexpected device %s", device);
      }
    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
      CalendarFilter.logDOrNotUser("IosReverseConnection", "Disconnected %s", device);
    }
  }

}
