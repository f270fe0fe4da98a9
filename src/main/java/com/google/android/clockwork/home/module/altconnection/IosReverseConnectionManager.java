package com.google.android.clockwork.home.module.altconnection;

import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.database.Cursor;
import android.os.ParcelUuid;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.settings.SettingsContract;

import com.google.common.base.Preconditions;

/**
 * Manages the watch portion of the IPhone reverse connection GATT link. Handles advertising and the
 * GATT server portion of the link.
 *
 * If a reverse connection GATT connection from the companion is established, will send the
 * reconnect broadcast so that we can quickly attempt a regular connection.
 *
 */
public final class IosReverseConnectionManager {
  private static final String TAG = "IosReverseConnection";

  public static final ParcelUuid REVERSE_CONNECTION_SERVICE =
      ParcelUuid.fromString("baaa6a23-2504-4608-9403-a3b3537c4944");

  public static final byte[] MANUFACTURER_SPECIFIC_DATA =
      new byte[] {
        (byte) 0x01,
        (byte) 0x14
      };

  /**
   * Guards gattServer, bleAdvertiser and disableRequested. Java monitors are reentrant, so
   * stopAdvertising may be called while this lock is already held.
   */
  public final Object lock = new Object();
  public final AdvertiseCallback advertiseCallback = new AdvertiseLogCallback();
  public final BluetoothGattServerCallback gattServerCallback =
      new ReverseGattServerCallback(this);

  public final Context context;
  public final BluetoothManager bluetoothManager;
  public BluetoothLeAdvertiser bleAdvertiser;
  public BluetoothGattServer gattServer;
  /**
   * Whether advertising has been disabled. We are disabled while the companion is connected or
   * while in airplane mode.
   */
  public boolean disableRequested = false;

  public IosReverseConnectionManager(Context context) {
    this.context = (Context) Preconditions.checkNotNull(context);
    this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
  }

  /**
   * Each part is released and then nulled, so repeated calls do nothing after the first.
   */
  void stopAdvertising() {
    synchronized (lock) {
      if (gattServer != null) {
        CalendarFilter.logDOrNotUser(TAG, "Closing GATT server");
        gattServer.close();
        gattServer = null;
      }

      if (bleAdvertiser != null) {
        CalendarFilter.logDOrNotUser(TAG, "Stopping advertising");
        // Must be given the same callback instance that started advertising.
        bleAdvertiser.stopAdvertising(advertiseCallback);
        bleAdvertiser = null;
      }
    }
  }

  /**
   * Compares the address with the companion_address row in the Bluetooth settings. Returns false
   * for a null cursor, a missing row or a mismatch. Only the first matching row is checked, and
   * the comparison is exact.
   */
  boolean isEqualToCompanionBluetoothAddress(String address) {
    try (Cursor cursor =
        context
            .getContentResolver()
            .query(SettingsContract.BLUETOOTH_URI, /* projection= */ null, null, null, null)) {
      if (cursor == null) {
        CalendarFilter.logDOrNotUser(
            TAG,
            "Got null cursor while trying to query '%s' to retrieve companion bluetooth address",
            SettingsContract.BLUETOOTH_URI);
        return false;
      }

      int keyCol = cursor.getColumnIndex("key");
      int valueCol = cursor.getColumnIndex("value");

      while (cursor.moveToNext()) {
        if (!"companion_address".equals(cursor.getString(keyCol))) {
          continue;
        }

        return address.equals(cursor.getString(valueCol));
      }
    }

    return false;
  }
}
