/*
 * Handles the ALT "Use WiFi" intent on the IntentService worker thread. It flags the shared
 * IosWifiHelper as manually enabled, requests a WiFi network if none is being requested, and
 * schedules a disable alarm. It then opens the add-network settings screen.
 */
package com.google.android.clockwork.wcs.ios;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.clockwork.common.logging.LogUtil;

/**
 * {@link IntentService} that handles the ALT "Use WiFi" action.
 */
public class UseWifiIntentService extends IntentService {
  /** Name of the worker thread. */
  private static final String SERVICE_NAME = "UseWifiIntentService";

  public UseWifiIntentService() {
    super(SERVICE_NAME);
  }

  /** Handles the ALT "Use WiFi" action. */
  @Override
  protected final void onHandleIntent(Intent intent) {
    String action = intent.getAction();
    LogUtil.logD("UseWifiIntentService", "handling intent: %s", intent.getAction());
    // Any other action is logged and ignored.
    if ("com.google.android.clockwork.home.alt.ALT_USE_WIFI".equals(action)) {
      IosWifiHelper wifiHelper = (IosWifiHelper) IosWifiHelper.INSTANCE.get(this);
      wifiHelper.manualWifiTimerSet = true;
      // A non-null callback means a network request is already active, so this check avoids
      // requesting a second one.
      if (wifiHelper.networkChangeCallback == null) {
        wifiHelper.requestWiFiNetwork();
      }
      // 300000 ms is five minutes, after which the manual-disable action is delivered.
      wifiHelper.setAlarm(
          300000L, "com.google.android.clockwork.home.alt.ALT_MANUAL_DISABLE_WIFI");
      // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-activity
      // context.
      Intent addNetworkSettings =
          new Intent("com.google.android.clockwork.settings.connectivity.wifi.ADD_NETWORK_SETTINGS")
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      wifiHelper.context.startActivity(addNetworkSettings);
    }
  }
}
