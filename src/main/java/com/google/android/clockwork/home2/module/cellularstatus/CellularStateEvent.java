/*
 * Immutable snapshot of cellular status that CellularStatusModule builds in produceEvent and emits
 * on the module bus. The constructor stores the references it is given, so the ServiceState and
 * SignalStrength objects are shared with the module rather than copied.
 */
package com.google.android.clockwork.home2.module.cellularstatus;

import android.telephony.ServiceState;
import android.telephony.SignalStrength;

public final class CellularStateEvent {
    public final int mDataConnectionState;
    public final int mDevicePhoneType;
    public final boolean mIsRoaming;
    public final int mNetworkType;
    /**
     * Null when the snapshot is taken before the module's listener has delivered a service state;
     * mSignalStrength behaves the same way for signal strength.
     */
    public final ServiceState mServiceState;
    public final boolean mShowDoubleSignalBar;
    public final SignalStrength mSignalStrength;
    /**
     * Holds the module's own SIM codes from 0 to 8, as set by its SIM broadcast mapping and
     * constructor switch, not raw TelephonyManager values.
     */
    public final int mSimState;

    public CellularStateEvent(
            int devicePhoneType, ServiceState serviceState, int dataConnectionState,
            int networkType, SignalStrength signalStrength, int simState, boolean isRoaming,
            boolean showDoubleSignalBar) {
        mDevicePhoneType = devicePhoneType;
        mServiceState = serviceState;
        mDataConnectionState = dataConnectionState;
        mNetworkType = networkType;
        mSignalStrength = signalStrength;
        mSimState = simState;
        mIsRoaming = isRoaming;
        mShowDoubleSignalBar = showDoubleSignalBar;
    }
}
