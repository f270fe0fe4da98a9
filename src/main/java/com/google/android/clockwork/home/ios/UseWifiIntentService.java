/*
 * An IntentService that handles one action on its worker thread and only logs the rest. For
 * ALT_USE_WIFI it marks a manual Wi-Fi timer on the shared IosWifiHelper and requests a network if
 * none is pending. It then sets a 300000 ms (five minute) alarm for ALT_MANUAL_DISABLE_WIFI and
 * opens the Wi-Fi add-network settings.
 */
package com.google.android.clockwork.home.ios;

import android.app.IntentService;
import android.content.Intent;

import unnamed.LogUtil;

public class UseWifiIntentService extends IntentService {
    public UseWifiIntentService() {
        super("UseWifiIntentService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        LogUtil.debugLoggableFormat("UseWifiIntentService", "handling intent: %s", intent.getAction());
        if ("com.google.android.clockwork.home.alt.ALT_USE_WIFI".equals(action)) {
            // The helper the long-lived process initializer creates on Wi-Fi devices.
            IosWifiHelper helper = (IosWifiHelper) IosWifiHelper.INSTANCE.get(this);
            helper.manualWifiTimerSet = true;
            // A non-null callback means a request is already pending, so a repeat action only
            // resets the timer.
            if (helper.networkChangeCallback == null) {
                helper.requestWiFiNetwork();
            }
            helper.setAlarm(300000L, "com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI");
            Intent wifiPickerIntent = new Intent("com.google.android.clockwork.settings.connectivity.wifi.ADD_NETWORK_SETTINGS");
            // NEW_TASK is needed because the helper's context is not an Activity.
            wifiPickerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            helper.context.startActivity(wifiPickerIntent);
        }
    }
}
