/*
 * Turns the three Wi-Fi broadcasts that WifiModule registers for into updates of one module field
 * each. After every update it has the module build and emit a new WifiStateEvent.
 */
package com.google.android.clockwork.home2.module.wifistatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

final class WifiStateReceiver extends BroadcastReceiver {
    private final WifiModule mModule;

    WifiStateReceiver(WifiModule module) {
        mModule = module;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra falls back to WIFI_STATE_UNKNOWN, which produceEvent maps to status
            // 0 once the hardware is known.
            mModule.mFrameworkWifiStatus =
                    intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            mModule.mNetworkInfo =
                    (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
            // When the RSSI extra is absent the stored strength becomes Integer.MIN_VALUE, not the
            // previous reading.
            mModule.mSignalStrength =
                    intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, Integer.MIN_VALUE);
        } else {
            // Only the three actions in the module's IntentFilter are expected here; anything else
            // throws.
            throw new RuntimeException("Unexpected action: " + action);
        }
        // Runs after every handled action, so each broadcast yields exactly one event carrying the
        // full current state.
        mModule.mModuleBus.emit(mModule.produceEvent());
    }
}
