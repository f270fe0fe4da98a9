package unnamed;

import android.app.AlarmManager;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.google.android.clockwork.home.phonebattery.PhoneBatterySyncService;

/** Reads the companion's battery level again when the sync interval has passed. */
public final class RefreshAlarmListener implements AlarmManager.OnAlarmListener {
    private final PhoneBatterySyncService service;

    public RefreshAlarmListener(PhoneBatterySyncService service) {
        this.service = service;
    }

    @Override
    public final void onAlarm() {
        BluetoothGatt gatt = service.gatt;
        BluetoothGattCharacteristic level = gatt == null ? null : BatteryGattCallback.findBatteryLevel(gatt);
        // A read that cannot start means the link is gone, so the connection is rebuilt.
        if (level == null || !gatt.readCharacteristic(level)) {
            LogUtil.warn("PhoneBatterySyncSrvc", "Could not refresh the phone battery level");
            service.scheduleReconnect();
        }
    }
}
