/*
 * Listens on the broadcast bus for adapter state and bond state changes until the helper's
 * Bluetooth mode becomes known, then unregisters itself. An adapter change re-runs the helper's
 * bonded-device check. A bond change whose state extra equals 12 takes the device type from the
 * intent and hands it to the helper, which stores the mode and propagates it.
 */
package com.google.android.clockwork.home.cloudsync;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.utils.BroadcastBus$BroadcastListener;

final class DefaultConnectionSetupHelper$BluetoothListener
        implements BroadcastBus$BroadcastListener {

    /**
     * Gives the listener the helper's public broadcastBus and bluetoothModeManager, and the
     * methods it calls back into.
     */
    private final DefaultConnectionSetupHelper connectionSetupHelper;

    DefaultConnectionSetupHelper$BluetoothListener(DefaultConnectionSetupHelper connectionSetupHelper) {
        this.connectionSetupHelper = connectionSetupHelper;
    }

    @Override
    public final void onReceive(Intent intent) {
        // A nonzero mode means another path already stored it, so the broadcast is dropped and the
        // listener detaches itself.
        if (connectionSetupHelper.bluetoothModeManager.getBluetoothMode() != 0) {
            Log.w("ConnectionSetupHelper", "Bluetooth mode already known. Doing nothing");
            connectionSetupHelper.broadcastBus.unregister(this);
            return;
        }
        // A missing bond state extra reads as -1, which never equals 12, so such broadcasts are
        // ignored.
        if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            connectionSetupHelper.checkAdapterOnAndBondState();
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED
                .equals(intent.getAction())
                && intent.getIntExtra(
                BluetoothDevice.EXTRA_BOND_STATE,
                -1)
                == 12) {
            BluetoothDevice bluetoothDevice =
                    (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            connectionSetupHelper.writeBluetoothModeAndPropagateValue(
                    bluetoothDevice.getType());
            // Unregistering after the write keeps later bond broadcasts from writing the mode
            // again.
            connectionSetupHelper.broadcastBus.unregister(this);
        }
    }
}
