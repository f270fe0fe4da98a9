/*
 * Receives the A2DP profile proxy callbacks and forwards them to the owning manager by storing the
 * proxy, setting serviceState and recomputing the connected state. Teardown clears owner under
 * this object's lock, after which callbacks do nothing.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;

public final class A2dpServiceListener implements BluetoothProfile.ServiceListener {
    public boolean connected;
    public A2dpConnectionStateManager owner;

    public A2dpServiceListener(A2dpConnectionStateManager a2dpConnectionStateManager) {
        this.owner = a2dpConnectionStateManager;
    }

    /**
     * Synchronized on the same monitor that BluetoothStatusModule.onBusReady holds while clearing
     * owner, so a callback sees either the live owner or null.
     */
    public final synchronized A2dpConnectionStateManager getOwner() {
        return this.owner;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        A2dpConnectionStateManager owner = getOwner();
        if (owner != null) {
            owner.serviceState = 1;
            // The proxy is stored before updateConnectedState so that the device count is read
            // from the new proxy.
            owner.a2dp = (BluetoothA2dp) bluetoothProfile;
            owner.updateConnectedState();
        }
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int i) {
        A2dpConnectionStateManager owner = getOwner();
        if (owner != null) {
            owner.serviceState = 2;
            // Clearing the proxy first makes the following update report not connected.
            owner.a2dp = null;
            owner.updateConnectedState();
        }
    }
}
