/*
 * Listens for Bluetooth adapter state broadcasts and mirrors whether the adapter is on into
 * BluetoothStatusModule.bluetoothOn. It reads the adapter from the owner's store field and the
 * module from the MultiTargetHolder in its provider field.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.wear.ambient.MultiTargetHolder;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    final BluetoothStateManager owner;

    public BluetoothStateReceiver(BluetoothStateManager tilesBackendDataController) {
        this.owner = tilesBackendDataController;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Other actions are ignored.
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
            BluetoothStateManager tilesBackendDataController = this.owner;
            boolean z = false;
            BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) tilesBackendDataController.store;
            // Only state 12 counts as on; a missing adapter or any other state gives false.
            if (bluetoothAdapter != null && bluetoothAdapter.getState() == 12) {
                z = true;
            }
            LogUtil.debug("BluetoothStateMgr", MessageFormatter.appendBoolean(z, "BtAdapter state: "));
            BluetoothStatusModule bluetoothStatusModule = (BluetoothStatusModule) ((MultiTargetHolder) tilesBackendDataController.provider).a;
            // Publishes only on a change, so repeated broadcasts with the same state post no
            // event.
            if (z != bluetoothStatusModule.bluetoothOn) {
                bluetoothStatusModule.bluetoothOn = z;
                bluetoothStatusModule.publishState();
            }
        }
    }
}
