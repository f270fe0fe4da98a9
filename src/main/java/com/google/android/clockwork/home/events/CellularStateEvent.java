/*
 * Immutable snapshot of the phone's telephony state, built by one constructor call that stores
 * each argument unchanged with no checks. The platform ServiceState and SignalStrength objects are
 * kept by reference, so readers see the same objects the producer passed.
 */
package com.google.android.clockwork.home.events;

import unnamed.SysUiEvent;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

/**
 * The cellular state of the device.
 */
public final class CellularStateEvent implements SysUiEvent {
    // Cellular state.
    public final int devicePhoneType;
    /**
     * The caller's ServiceState object itself, not a copy; a null argument is stored as null.
     */
    public final ServiceState serviceState;
    public final int dataConnectionState;
    private final int networkType;
    public final SignalStrength signalStrength;
    public final int simState;
    public final boolean isRoaming;
    public final boolean showDoubleSignalBar;
    public final boolean showCarrierName;

    /**
     * Argument order matters: several int and boolean parameters sit next to each other, so a
     * swapped pair still compiles.
     */
    public CellularStateEvent(
            int devicePhoneType,
            ServiceState serviceState,
            int dataConnectionState,
            int networkType,
            SignalStrength signalStrength,
            int simState,
            boolean isRoaming,
            boolean showDoubleSignalBar,
            boolean showCarrierName) {
        this.devicePhoneType = devicePhoneType;
        this.serviceState = serviceState;
        this.dataConnectionState = dataConnectionState;
        this.networkType = networkType;
        this.signalStrength = signalStrength;
        this.simState = simState;
        this.isRoaming = isRoaming;
        this.showDoubleSignalBar = showDoubleSignalBar;
        this.showCarrierName = showCarrierName;
    }
}
