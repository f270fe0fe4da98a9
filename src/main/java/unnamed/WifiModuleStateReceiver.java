/*
 * Updates one WifiModule field for each Wi-Fi broadcast and then publishes. Before R it posts a
 * new state event at once; on R and later it first looks up the SSID in the background and the
 * lookup posts the event. Any action other than the three registered ones throws a
 * RuntimeException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

final class WifiModuleStateReceiver extends BroadcastReceiver {
  public WifiModuleStateReceiver(WifiModule wifiModule) {
    this.wifiModule = wifiModule;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    WifiModule module = wifiModule;
    String action = intent.getAction();
    if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
      // The default 4 equals WIFI_STATE_UNKNOWN, so a missing extra sets the status to unknown
      // instead of a value that produceEvent would reject.
      module.frameworkStatus = intent.getIntExtra("wifi_state",
          4);
    } else if ("android.net.wifi.STATE_CHANGE".equals(action)) {
      module.networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
    } else if ("android.net.wifi.RSSI_CHANGED".equals(action)) {
      // Integer.MIN_VALUE stands for a missing RSSI extra.
      module.signalStrength = intent.getIntExtra("newRssi",
          Integer.MIN_VALUE);
    } else {
      String valueOf = String.valueOf(action);
      throw new RuntimeException(valueOf.length() != 0 ? "Unexpected action: ".concat(valueOf)
          : new String("Unexpected action: "));
    }
    WifiManager wifiManager =
        (WifiManager) wifiModule.activity.getApplicationContext().getSystemService
            (Context.WIFI_SERVICE);
    // Without a Wi-Fi service nothing is posted, even though the field above has already changed.
    if (wifiManager == null) {
      return;
    }
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      wifiModule.eventSink
          .postEvent(wifiModule.produceEvent());
      return;
    }
    new AsyncSsidLookup(wifiModule, wifiManager).execute(new Void[0]);
  }

  final WifiModule wifiModule;
}
