package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.phonebattery.PhoneBatterySyncService;

/**
 * Follows the Bluetooth LE state for the phone battery sync: the connection is closed when LE
 * goes off and made again when it comes back while a battery node is known.
 */
public final class BleStateChangeReceiver extends BroadcastReceiver {
    /** BluetoothAdapter's hidden LE states: LE only on, and LE turning off. */
    private static final int STATE_BLE_ON = 15;
    private static final int STATE_BLE_TURNING_OFF = 16;

    private final PhoneBatterySyncService service;

    public BleStateChangeReceiver(PhoneBatterySyncService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        LogUtil.infoFormat("PhoneBatterySyncSrvc", "BLE state changed: %d", state);
        if (state == STATE_BLE_ON || state == BluetoothAdapter.STATE_ON) {
            if (service.hasBatteryNode) {
                service.connectToCompanion();
            }
        } else if (state == STATE_BLE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
            service.disconnectGatt();
        }
    }
}
