/*
 * Copies telephony updates (data connection state and network type, service state, signal
 * strength) into CellularStatusModule and asks it to refresh after each one.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

final class PhoneStateMonitorListener extends PhoneStateListener {
    final CellularStatusModule owner;

    public PhoneStateMonitorListener(CellularStatusModule cellularStatusModule) {
        this.owner = cellularStatusModule;
    }

    @Override // android.telephony.PhoneStateListener
    public final void onDataConnectionStateChanged(int i, int i2) {
        CellularStatusModule cellularStatusModule = this.owner;
        // The first argument is stored as dataConnectionState and the second as networkType.
        cellularStatusModule.dataConnectionState = i;
        cellularStatusModule.networkType = i2;
        // Each callback stores its value before refreshing, so the refresh runs with the new value
        // in place.
        cellularStatusModule.refreshCarrierConfig();
    }

    @Override // android.telephony.PhoneStateListener
    public final void onServiceStateChanged(ServiceState serviceState) {
        CellularStatusModule cellularStatusModule = this.owner;
        cellularStatusModule.serviceState = serviceState;
        cellularStatusModule.refreshCarrierConfig();
    }

    @Override // android.telephony.PhoneStateListener
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        CellularStatusModule cellularStatusModule = this.owner;
        cellularStatusModule.signalStrength = signalStrength;
        cellularStatusModule.refreshCarrierConfig();
    }
}
