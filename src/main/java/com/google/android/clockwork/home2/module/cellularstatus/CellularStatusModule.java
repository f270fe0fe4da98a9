/*
 * Gathers cellular status from a PhoneStateListener, SIM state broadcasts and carrier config
 * broadcasts into mutable fields, and publishes CellularStateEvent snapshots on the module bus.
 * The constructor seeds the phone type, the SIM code and the double signal bar flag. initialize
 * stores the bus before starting the listener and both receivers, then registers with the bus, and
 * destroy undoes each of these. Every listener callback updates its fields, re-reads roaming and
 * emits a snapshot. The two receivers only update fields, so their changes appear in the next
 * emitted or produced event.
 */
package com.google.android.clockwork.home2.module.cellularstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

public final class CellularStatusModule implements BasicModule, ModuleBus$Registrant {
    public final int mDevicePhoneType;
    public boolean mIsRoaming;
    public int mNetworkType;
    public SignalStrength mSignalStrength;
    public ServiceState mServiceState;
    public int mSimState;
    public final TelephonyManager mTelephonyManager;
    public int mDataConnectionState;
    public final Context mContext;
    public ModuleBus mModuleBus;
    public boolean mShowDoubleSignalBar;
    /**
     * Each callback emits through mModuleBus, so it must only start receiving after initialize has
     * assigned the bus, which it does before calling listen.
     */
    public PhoneStateListener mPhoneListener = new PhoneStateListener() {
        @Override // android.telephony.PhoneStateListener
        public void onServiceStateChanged(ServiceState serviceState) {
            mServiceState = serviceState;
            // Roaming is re-read from TelephonyManager on every callback rather than taken from
            // the callback arguments.
            mIsRoaming = mTelephonyManager.isNetworkRoaming();
            mModuleBus.emit(produceEvent());
        }

        @Override // android.telephony.PhoneStateListener
        public void onDataConnectionStateChanged(int state, int networkType) {
            mDataConnectionState = state;
            mNetworkType = networkType;
            mIsRoaming = mTelephonyManager.isNetworkRoaming();
            mModuleBus.emit(produceEvent());
        }

        @Override // android.telephony.PhoneStateListener
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            mSignalStrength = signalStrength;
            mIsRoaming = mTelephonyManager.isNetworkRoaming();
            mModuleBus.emit(produceEvent());
        }
    };
    public final BroadcastReceiver mSimStateChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps the "ss" extra, and for LOCKED or INTERNAL_LOCKED also the "reason" extra, onto
            // module codes: ABSENT 1, READY/IMSI/LOADED 2, NOT_READY 3, PIN 4, PUK 5, NETWORK 6,
            // CARD_IO_ERROR 7, PERM_DISABLED 8. For example, LOCKED with reason PUK gives 5. No
            // event is emitted here.
            String stateExtra = intent.getStringExtra("ss");
            String reason = intent.getStringExtra("reason");
            // Reset first, so UNKNOWN, a missing extra, an unmatched state or a lock with an
            // unlisted reason all end as 0.
            mSimState = 0;
            if (!"UNKNOWN".equals(stateExtra)) {
                if ("NOT_READY".equals(stateExtra)) {
                    mSimState = 3;
                    return;
                }
                if ("ABSENT".equals(stateExtra)) {
                    mSimState = 1;
                    return;
                }
                if ("CARD_IO_ERROR".equals(stateExtra)) {
                    mSimState = 7;
                    return;
                }
                if ("READY".equals(stateExtra) || "IMSI".equals(stateExtra) || "LOADED".equals(stateExtra)) {
                    mSimState = 2;
                } else if ("LOCKED".equals(stateExtra) || "INTERNAL_LOCKED".equals(stateExtra)) {
                    if ("PIN".equals(reason)) {
                        mSimState = 4;
                    } else if ("PUK".equals(reason)) {
                        mSimState = 5;
                    } else if ("NETWORK".equals(reason)) {
                        mSimState = 6;
                    } else if ("PERM_DISABLED".equals(reason)) {
                        mSimState = 8;
                    }
                }
            }
        }
    };
    public final BroadcastReceiver mCarrierConfigChangeReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            // Re-queried on every carrier config broadcast; the new flag is only published with
            // the next event.
            mShowDoubleSignalBar = shouldShowDoubleSignalBar();
        }
    };

    public CellularStatusModule(Context context) {
        mContext = context;
        mTelephonyManager = (TelephonyManager) context.getSystemService("phone");
        mDevicePhoneType = mTelephonyManager.getPhoneType();
        // For example, raw 5 becomes 2, the code the receiver uses for READY, and raw 2, 3 and 4
        // become 4, 5 and 6, the receiver's PIN, PUK and NETWORK codes.
        int simState = mTelephonyManager.getSimState();
        // Map the TelephonyManager SIM state onto the module's own SIM state values.
        int state;
        switch (simState) {
            case 0:
                state = 0;
                break;
            case 1:
                state = 1;
                break;
            case 2:
                state = 4;
                break;
            case 3:
                state = 5;
                break;
            case 4:
                state = 6;
                break;
            case 5:
                state = 2;
                break;
            default:
                // Any unlisted value is logged and falls back to 0, the same code as raw 0.
                Log.w("CellModule", "Unknown SIM state: " + simState);
                state = 0;
                break;
        }
        mSimState = state;
        // Seeded here so events produced before any carrier config broadcast still carry a real
        // value.
        mShowDoubleSignalBar = shouldShowDoubleSignalBar();
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mTelephonyManager.listen(
                mPhoneListener, PhoneStateListener.LISTEN_SERVICE_STATE
                | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        mContext.registerReceiver(
                mSimStateChangeReceiver,
                new IntentFilter("android.intent.action.SIM_STATE_CHANGED"));
        mContext.registerReceiver(mCarrierConfigChangeReceiver,
                new IntentFilter("android.telephony.action.CARRIER_CONFIG_CHANGED"));
        // Registration comes last, after the fields and the bus reference are in place.
        mModuleBus.register(this);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public void destroy() {
        // LISTEN_NONE stops all three listener callbacks registered in initialize.
        mTelephonyManager.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mContext.unregisterReceiver(mSimStateChangeReceiver);
        mContext.unregisterReceiver(mCarrierConfigChangeReceiver);
        mModuleBus.unregister(this);
    }

    @Produce
    public CellularStateEvent produceEvent() {
        // Each call builds a new snapshot from the current fields; the fields can change again
        // right after.
        return new CellularStateEvent(
                mDevicePhoneType,
                mServiceState,
                mDataConnectionState,
                mNetworkType,
                mSignalStrength,
                mSimState,
                mIsRoaming,
                mShowDoubleSignalBar);
    }

    /**
     * Returns false when there is no CarrierConfigManager or it gives no config bundle; otherwise
     * returns the bundle's show_double_signal_bar value, which is false when the key is absent.
     */
    boolean shouldShowDoubleSignalBar() {
        CarrierConfigManager ccm = (CarrierConfigManager) mContext.getSystemService("carrier_config");
        if (ccm == null) {
            return false;
        }
        PersistableBundle bundle = ccm.getConfig();
        return bundle != null && bundle.getBoolean("show_double_signal_bar", false);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public void dumpState(IndentingPrintWriter ipw, boolean indent) {
        // The verbose flag is not used; fields print as three groups, each ended by an explicit
        // newline.
        ipw.increaseIndent();
        ipw.printPair("mDevicePhoneType", mDevicePhoneType);
        ipw.printPair("mServiceState", mServiceState);
        ipw.printPair("mDataConnectionState", mDataConnectionState);
        ipw.printPair("mNetworkType", mNetworkType);
        ipw.print("\n");
        ipw.printPair("mSignalStrength", mSignalStrength);
        ipw.print("\n");
        ipw.printPair("mSimState", mSimState);
        ipw.printPair("mIsRoaming", mIsRoaming);
        ipw.printPair("mShowDoubleSignalBar", mShowDoubleSignalBar);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
