/*
 * Tracks the watch's Wi-Fi state and publishes it as WifiStateEvent objects on a ModuleBus.
 * initialize stores the bus, starts a WifiHardwareTask, reads the current Wi-Fi state, signal
 * strength and Wi-Fi network from the system services, and then registers a WifiStateReceiver. The
 * task and the receiver both write the public fields directly and then call produceEvent and emit
 * the result. The fields are therefore state shared by all three classes. initialize must run
 * before any broadcast arrives, since emitting needs mModuleBus, and destroy unregisters the
 * receiver.
 */
package com.google.android.clockwork.home2.module.wifistatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

public final class WifiModule implements BasicModule {
    public final Context mContext;
    /**
     * Null until initialize runs; the hardware task and the receiver both emit on it.
     */
    public ModuleBus mModuleBus;

    /** Whether the device has WiFi hardware support. */
    public Boolean mHasWifiHardware = null;
    /** The WiFi status, as reported by android.net.wifi. */
    public int mFrameworkWifiStatus = WifiManager.WIFI_STATE_UNKNOWN;
    /** The WiFi network info, from ConnectivityManager and network state broadcasts. */
    public NetworkInfo mNetworkInfo = null;
    /** The WiFi signal strength, from WifiManager. */
    public int mSignalStrength;

    /**
     * Created with the module, so the same instance is registered in initialize and unregistered
     * in destroy.
     */
    public final BroadcastReceiver mReceiver = new WifiStateReceiver(this);

    public WifiModule(Context context) {
        mContext = context;
    }

    @Override
    public final void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;

        // The hardware check finishes later, so events emitted before it completes carry status 0.
        new WifiHardwareTask(this, "WifiModule#readIfDeviceHasWifiHardware")
                .submitOrderedBackground();
        final WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        // Seeded before the receiver is registered, so the first event already holds current
        // values rather than the field defaults.
        mFrameworkWifiStatus = wifiManager.getWifiState();
        mSignalStrength = wifiManager.getConnectionInfo().getRssi();

        final ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the first network whose type is TYPE_WIFI. If none is found, mNetworkInfo stays
        // null until a network-state broadcast arrives.
        final Network[] networks = cm.getAllNetworks();
        for (Network network : networks) {
            NetworkInfo networkInfo = cm.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                mNetworkInfo = networkInfo;
                break;
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        // These three actions are the only ones WifiStateReceiver accepts. Any other action would
        // make it throw.
        mContext.registerReceiver(mReceiver, filter);
    }

    @Override
    public final void destroy() {
        // Unregisters the receiver that initialize registered, so it assumes initialize has
        // already run.
        mContext.unregisterReceiver(mReceiver);
    }

    @Produce
    public final WifiStateEvent produceEvent() {
        // 0 while hardware support is not yet known or the framework state is unknown
        final int statusResId;
        // The hardware answer outranks the framework state: with no Wi-Fi hardware the status is
        // 1, whatever mFrameworkWifiStatus holds.
        if (mHasWifiHardware != null) {
            if (!mHasWifiHardware) {
                statusResId = 1;
            } else {
                // Maps each framework state to a fixed code. For example, WIFI_STATE_ENABLING
                // gives 5 and WIFI_STATE_DISABLING gives 3.
                switch (mFrameworkWifiStatus) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        statusResId = 4;
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        statusResId = 5;
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        statusResId = 2;
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        statusResId = 3;
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        statusResId = 0;
                        break;
                    default:
                        // Any state outside the five known constants throws. Because the receiver
                        // calls this method on every broadcast, the exception would surface there.
                        throw new IllegalArgumentException("Unknown status: " + mFrameworkWifiStatus);
                }
            }
        } else {
            statusResId = 0;
        }
        // The event is a snapshot of the fields at this moment; later broadcasts change the
        // module, not events already built.
        return new WifiStateEvent(statusResId, mNetworkInfo, mSignalStrength);
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean includePrivate) {
        // Prints the four shared fields one level deeper than the caller's indentation and
        // restores the indentation afterwards.
        ipw.increaseIndent();

        ipw.printPair("mHasWifiHardware", mHasWifiHardware);
        ipw.printPair("mFrameworkWifiStatus", mFrameworkWifiStatus);
        ipw.printPair("mNetworkInfo", mNetworkInfo);
        ipw.printPair("mSignalStrength", mSignalStrength);

        ipw.print("\n");

        ipw.decreaseIndent();
    }
}
