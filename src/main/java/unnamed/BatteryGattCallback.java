package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.Arrays;
import java.util.UUID;

/**
 * The GATT callback of the phone battery sync: reads the companion's battery level (the standard
 * Battery Service) and subscribes to its notifications, handing each event to a GattEventHandler.
 * The notification descriptor is kept so the service can turn notifications off again.
 */
public final class BatteryGattCallback extends BluetoothGattCallback {
    public static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final GattEventHandler handler;
    /** Null until notifications have been requested on a discovered battery level characteristic. */
    public BluetoothGattDescriptor notificationDescriptor;

    public BatteryGattCallback(GattEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            handler.onConnected(gatt);
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            handler.onConnectionLost(status);
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattCharacteristic level = findBatteryLevel(gatt);
        if (status != BluetoothGatt.GATT_SUCCESS || level == null) {
            LogUtil.warn("PhoneBatterySyncSrvc", "Companion has no battery service");
            handler.onConnectionLost(status);
            return;
        }
        // The current level is read first; notifications are enabled once the read completes,
        // since only one GATT operation may be pending at a time.
        gatt.readCharacteristic(level);
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
            int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            handler.onBatteryLevel(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0));
        }
        if (notificationDescriptor == null) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null && gatt.setCharacteristicNotification(characteristic, true)) {
                notificationDescriptor = descriptor;
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        handler.onBatteryLevel(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0));
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Only the write that turns notifications off (from the service's onDestroy) ends the
        // connection.
        if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) {
            handler.onNotificationsDisabled();
        }
    }

    /** The battery level characteristic of the connected companion, or null when it has none. */
    public static BluetoothGattCharacteristic findBatteryLevel(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(BATTERY_SERVICE);
        return service == null ? null : service.getCharacteristic(BATTERY_LEVEL);
    }
}
