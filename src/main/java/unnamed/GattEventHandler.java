package unnamed;

import android.app.AlarmManager;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.SystemClock;

import com.google.android.clockwork.home.phonebattery.PhoneBatterySyncService;

/**
 * Applies the companion's GATT events to the phone battery sync service: connection state, the
 * battery levels read, the periodic re-read and the reconnect after a lost connection.
 */
public final class GattEventHandler {
    private final PhoneBatterySyncService service;

    public GattEventHandler(PhoneBatterySyncService service) {
        this.service = service;
    }

    public final void onConnected(BluetoothGatt gatt) {
        LogUtil.info("PhoneBatterySyncSrvc", "Connected to companion gatt server");
        service.connectionState = BluetoothProfile.STATE_CONNECTED;
    }

    /** A lost or failed connection is closed and, while a battery node is known, retried later. */
    public final void onConnectionLost(int status) {
        LogUtil.infoFormat("PhoneBatterySyncSrvc", "Gatt connection lost, status %d", status);
        service.scheduleReconnect();
    }

    /**
     * Stores the level and plans the next read one sync interval from now; a later reading
     * replaces the pending alarm.
     */
    public final void onBatteryLevel(int level) {
        LogUtil.debugFormat("PhoneBatterySyncSrvc", "Phone battery level: %d", level);
        service.storeBatteryLevel(level);
        service.alarmManager.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + PhoneBatterySyncService.syncIntervalMillis,
                "PhoneBatterySyncSrvc.REFRESH_ALARM",
                service.refreshAlarm,
                null);
    }

    public final void onNotificationsDisabled() {
        service.disconnectGatt();
    }
}
