/*
 * Phone-state callbacks for the cellular module. Each callback stores the values it receives in
 * the module's public fields and re-reads roaming from TelephonyManager, since any of these
 * changes may go with a roaming change. It then emits a full snapshot through produceEvent, so
 * subscribers always get every field and not just the one that changed.
 */
package com.google.android.clockwork.home.module.cellularstatus;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

final class CellularStatusPhoneListener extends PhoneStateListener {
    private final CellularStatusModule module;

    CellularStatusPhoneListener(CellularStatusModule module) {
        this.module = module;
    }

    @Override
    public final void onServiceStateChanged(ServiceState state) {
        module.serviceState = state;
        // Roaming is refreshed on every callback, not only when the service state changes.
        module.isRoaming = module.telephonyManager.isNetworkRoaming();

        module.moduleBus.emit(module.produceEvent());
    }

    @Override
    public final void onDataConnectionStateChanged(int state, int networkType) {
        module.dataConnectionState = state;
        // The network type comes with the data connection callback, so both fields are updated
        // together.
        module.networkType = networkType;
        module.isRoaming = module.telephonyManager.isNetworkRoaming();

        module.moduleBus.emit(module.produceEvent());
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        module.signalStrength = signalStrength;
        module.isRoaming = module.telephonyManager.isNetworkRoaming();

        module.moduleBus.emit(module.produceEvent());
    }
}
