/*
 * Tracks Wi-Fi hardware presence, adapter state, network info and signal strength, and publishes
 * them as a WifiStateEvent on the module bus. A background check for the Wi-Fi system feature
 * fills hasWifiHardware. A receiver updates one field for each Wi-Fi broadcast. After each update,
 * produceEvent builds a fresh event from all the fields and it is emitted. initialize must set
 * moduleBus before the receiver is registered, since onReceive emits through it.
 */
package com.google.android.clockwork.home.module.wifistatus;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.WifiStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/** Wifi connectivity status. */
public final class WifiModule implements BasicModule, ModuleBus$Registrant {
    private final BroadcastReceiver receiver;
    public final Context context;
    public ModuleBus moduleBus;
    /**
     * Null until the background feature check finishes; produceEvent reports status 0 while it is
     * null.
     */
    public Boolean hasWifiHardware = null;

    public int frameworkWifiStatus = WifiManager.WIFI_STATE_UNKNOWN;

    /** May be null. */
    public NetworkInfo networkInfo = null;
    /**
     * Stays 0 until the first RSSI broadcast arrives.
     */
    public int signalStrength;

    public WifiModule(Context context) {
        this.receiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                            // A missing state extra falls back to WIFI_STATE_UNKNOWN, which maps
                            // to status 0.
                            frameworkWifiStatus =
                                    intent.getIntExtra(
                                            WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                            networkInfo =
                                    intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
                            // A missing RSSI extra stores Integer.MIN_VALUE.
                            signalStrength =
                                    intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, Integer.MIN_VALUE);
                        } else {
                            // The filter admits only the three actions above, so any other action
                            // is treated as an error.
                            String valueOf = String.valueOf(action);
                            throw new RuntimeException(
                                    valueOf.length() == 0
                                            ? new String("Unexpected action: ")
                                            : "Unexpected action: ".concat(valueOf));
                        }
                        // Every update emits a whole snapshot of all fields, not only the changed
                        // one.
                        moduleBus.emit(produceEvent());
                    }
                };
        this.context = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        moduleBus.register(this);
        // The package manager query runs in the background; the result is stored and emitted from
        // onPostExecute.
        new CwAsyncTask<Void, Void, Boolean>("WifiModule#readIfDeviceHasWifiHardware") {
            @Override
            protected Boolean doInBackground(Void... params) {
                return context.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_WIFI);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                hasWifiHardware = result;
                moduleBus.emit(produceEvent());
            }
        }.submitBackground();

        // Registered after moduleBus is assigned, so onReceive can emit.
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void destroy() {
        context.unregisterReceiver(receiver);
    }

    @Produce
    public WifiStateEvent produceEvent() {
        int status;
        if (hasWifiHardware == null) {
            status = 0;
        } else if (!hasWifiHardware) {
            status = 1;
        } else {
            switch (frameworkWifiStatus) {
                case WifiManager.WIFI_STATE_UNKNOWN:
                    status = 0;
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    status = 2;
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    status = 3;
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    status = 5;
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    status = 4;
                    break;
                // Any framework value outside the five handled states throws instead of producing
                // an event.
                default:
                    throw new IllegalArgumentException(
                            new StringBuilder(27).append("Unknown status: ").append(frameworkWifiStatus).toString());
            }
        }
        return new WifiStateEvent(status, networkInfo, signalStrength);
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.increaseIndent();
        // Prints the raw fields, not the mapped status code.
        writer.printPair("hasWifiHardware", hasWifiHardware);
        writer.printPair("frameworkWifiStatus", frameworkWifiStatus);
        writer.printPair("networkInfo", networkInfo);
        writer.printPair("signalStrength", signalStrength);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
