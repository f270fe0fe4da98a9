/*
 * Keeps a snapshot of the device's cellular state and publishes it on the module bus as a
 * CellularStateEvent. The constructor reads the phone type, the SIM state and two carrier-config
 * flags. initialize then starts a phone-state listener and receivers for SIM and carrier config
 * broadcasts. Those helpers write the module's public fields directly. The phone listener and the
 * SIM receiver then emit produceEvent's snapshot; the carrier config receiver only updates the
 * flags. destroy undoes each registration.
 */
package com.google.android.clockwork.home.module.cellularstatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.CellularStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * This module gets state about the Cellular state of the device via TelephonyManager. It does NOT
 * do any caching of cellular resources.
 */
public final class CellularStatusModule implements BasicModule, ModuleBus$Registrant {
    // SIM states reported in CellularStateEvent.
    static final int SIM_STATE_UNKNOWN = 0;
    /**
     * These local codes do not follow the platform's numbering, so a platform SIM state must go
     * through the constructor's switch; for example, platform READY (5) becomes 2 here.
     */
    static final int SIM_STATE_ABSENT = 1;
    static final int SIM_STATE_READY = 2;
    static final int SIM_STATE_NOT_READY = 3;
    static final int SIM_STATE_PIN_REQUIRED = 4;
    static final int SIM_STATE_PUK_REQUIRED = 5;
    static final int SIM_STATE_NETWORK_LOCKED = 6;
    static final int SIM_STATE_CARD_IO_ERROR = 7;
    static final int SIM_STATE_PERM_DISABLED = 8;

    private final Context context;
    public ModuleBus moduleBus;

    // Device Phone Type.
    private final int devicePhoneType;

    /**
     * This listener writes the state fields and emits an event, so moduleBus has to be set before
     * it starts receiving.
     */
    private PhoneStateListener phoneListener = new CellularStatusPhoneListener(this);
    public final TelephonyManager telephonyManager;
    private final BroadcastReceiver simStateChangeReceiver = new SimStateChangeReceiver(this);
    private final BroadcastReceiver carrierConfigChangeReceiver =
            new CarrierConfigChangeReceiver(this);

    // State about the core telephony machine.
    public ServiceState serviceState;
    /**
     * Zero until the first data connection callback arrives, just as serviceState and
     * signalStrength stay null until their first callbacks; produceEvent passes them on unchanged.
     */
    public int dataConnectionState;
    public int networkType;
    public boolean isRoaming;
    public SignalStrength signalStrength;
    public int simState;
    public boolean showDoubleSignalBar;
    public boolean showCarrierName;

    public CellularStatusModule(Context context) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.devicePhoneType = this.telephonyManager.getPhoneType();

        // This gives the initial SIM state; SimStateChangeReceiver overwrites it from broadcasts
        // afterwards.
        int simState = this.telephonyManager.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                this.simState = SIM_STATE_ABSENT;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                this.simState = SIM_STATE_UNKNOWN;
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                this.simState = SIM_STATE_NETWORK_LOCKED;
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                this.simState = SIM_STATE_PUK_REQUIRED;
                break;
            case TelephonyManager.SIM_STATE_READY:
                this.simState = SIM_STATE_READY;
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                this.simState = SIM_STATE_PIN_REQUIRED;
                break;
            // Platform states that have no case here, such as NOT_READY, are logged and reported
            // as unknown.
            default:
                Log.w("CellModule", "Unknown SIM state: " + simState);
                this.simState = SIM_STATE_UNKNOWN;
                break;
        }
        // Computed up front so the first event already carries the carrier-config flags, before
        // any config broadcast arrives.
        this.showDoubleSignalBar = shouldShowDoubleSignalBar();
        this.showCarrierName = shouldShowCarrierName();
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        // moduleBus is assigned first because each listener callback and each SIM broadcast emits
        // through it.
        this.telephonyManager.listen(
                this.phoneListener,
                PhoneStateListener.LISTEN_DATA_CONNECTION_STATE |
                PhoneStateListener.LISTEN_SERVICE_STATE |
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        this.context.registerReceiver(
                this.simStateChangeReceiver,
                new IntentFilter("android.intent.action.SIM_STATE_CHANGED"));
        this.context.registerReceiver(
                this.carrierConfigChangeReceiver,
                new IntentFilter(CarrierConfigManager.ACTION_CARRIER_CONFIG_CHANGED));
        // Registering with the bus last means every listener and receiver is already in place.
        this.moduleBus.register(this);
    }

    @Override
    public void destroy() {
        // LISTEN_NONE stops all phone-state callbacks to this listener.
        this.telephonyManager.listen(this.phoneListener, PhoneStateListener.LISTEN_NONE);
        this.context.unregisterReceiver(simStateChangeReceiver);
        this.context.unregisterReceiver(carrierConfigChangeReceiver);
        this.moduleBus.unregister(this);
    }

    @Produce
    public CellularStateEvent produceEvent() {
        // Each call builds a new event from whatever the fields hold at that moment.
        return new CellularStateEvent(
                this.devicePhoneType,
                this.serviceState,
                this.dataConnectionState,
                this.networkType,
                this.signalStrength,
                this.simState,
                this.isRoaming,
                this.showDoubleSignalBar,
                this.showCarrierName);
    }

    /**
     * Reads the show_double_signal_bar flag from the carrier config service; a missing service or
     * missing config gives false.
     */
    boolean shouldShowDoubleSignalBar() {
        CarrierConfigManager ccm =
                (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
        if (ccm == null) {
            return false;
        }
        PersistableBundle b = ccm.getConfig();
        return b != null && b.getBoolean("show_double_signal_bar", false);
    }

    boolean shouldShowCarrierName() {
        // Unlike the double-signal-bar check, this gets the manager through
        // CarrierConfigManagerWrapper rather than straight from getSystemService; a null manager
        // or config gives false.
        CarrierConfigManager ccm =
                ((CarrierConfigManagerWrapper) CarrierConfigManagerWrapper.INSTANCE.get(context)).carrierConfigManager;
        if (ccm == null) {
            return false;
        }
        PersistableBundle b = ccm.getConfig();
        return b != null
                && b.getBoolean("show_carrier_name_in_quicksetting", false);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        // All pairs are printed one indent level deeper, and the indent is restored at the end.
        ipw.increaseIndent();

        ipw.printPair("mDevicePhoneType", this.devicePhoneType);
        ipw.printPair("mServiceState", this.serviceState);
        ipw.printPair("mDataConnectionState", this.dataConnectionState);
        ipw.printPair("mNetworkType", this.networkType);
        ipw.print("\n");
        ipw.printPair("mSignalStrength", this.signalStrength);
        ipw.print("\n");
        ipw.printPair("mSimState", this.simState);
        ipw.printPair("mIsRoaming", this.isRoaming);
        ipw.printPair("mShowDoubleSignalBar", this.showDoubleSignalBar);
        ipw.printPair("mShowCarrierName", this.showCarrierName);
        ipw.print("\n");

        ipw.decreaseIndent();
    }
}
