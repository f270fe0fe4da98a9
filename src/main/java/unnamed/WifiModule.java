/*
 * Keeps the Wi-Fi state the UI shows: whether hardware exists, the framework enable state, network
 * info, signal strength and SSID, and turns them into a WifiStateEvent. attachModeController
 * stores the event sink, starts a background hardware check and registers a receiver for three
 * Wi-Fi broadcasts. The receiver and both async tasks write fields here and then post produceEvent
 * through the sink. onBusReady unregisters the receiver.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.google.android.clockwork.home.events.WifiStateEvent;

public final class WifiModule implements ModeChangeListener {
  public WifiModule(Activity context) {
    activity = context;
  }

  @Override
  public final void onBusReady() {
    activity.unregisterReceiver(wifiReceiver);
  }

  @Override
  public final void attachModeController(UiModeController controller) {
    TraceSection traceSection = Trace2.begin("WifiModule.initialize");
    try {
      eventSink = controller;
      controller.register(this);
      // The hardware check runs at the same time as receiver registration, so either one may post
      // the first event.
      new AsyncWifiHardwareCheck(this).execute(new Void[0]);
          IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
      intentFilter.addAction("android.net.wifi.STATE_CHANGE");
      intentFilter.addAction("android.net.wifi.RSSI_CHANGED");
      activity.registerReceiver(wifiReceiver, intentFilter);
      // The permission is requested only on R and later and only when not yet granted, the same
      // SDK split at which the receiver switches to the async SSID lookup.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
          && activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
          != PackageManager.PERMISSION_GRANTED) {
        activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 300);
      }
    } finally {
      Trace2.end(traceSection);
    }
  }

  public final Activity activity;

  private final BroadcastReceiver wifiReceiver = new WifiModuleStateReceiver(this);

  public UiModeController eventSink;

  public String ssid = "";
  /**
   * null means the hardware check has not finished yet; until then produceEvent reports state 0
   * whatever the other fields say.
   */
  public Boolean hasWifiHardware = null;

  /**
   * Stays unknown until the first WIFI_STATE_CHANGED broadcast arrives.
   */
  public int frameworkStatus = WifiManager.WIFI_STATE_UNKNOWN;

  public NetworkInfo networkInfo = null;
  public int signalStrength;

  @Override
  public final void onRelease() {
  }

  @Override
  public final void dumpState(IndentingPrinter printer, boolean verbose) {
    printer.increaseIndent();
    printer.printKeyValue("hasWifiHardware", hasWifiHardware);
    printer.printKeyValue("frameworkWifiStatus", frameworkStatus);
    printer.printKeyValue("networkInfo", networkInfo);
    printer.printKeyValue("signalStrength", signalStrength);
    printer.newline();
    printer.decreaseIndent();
  }

  @Producer
  public WifiStateEvent produceEvent() {
    // Without hardware the result is always 1. With hardware it follows the framework status; for
    // example, WIFI_STATE_ENABLED gives 4 and unknown keeps 0. Any other status throws
    // IllegalArgumentException.
    int wifiState = 0;
    if (hasWifiHardware != null) {
      if (!hasWifiHardware) {
        wifiState = 1;
      } else {
        switch (frameworkStatus) {
          case WifiManager.WIFI_STATE_DISABLING:
            wifiState = 3;
            break;
          case WifiManager.WIFI_STATE_DISABLED:
            wifiState = 2;
            break;
          case WifiManager.WIFI_STATE_ENABLING:
            wifiState = 5;
            break;
          case WifiManager.WIFI_STATE_ENABLED:
            wifiState = 4;
            break;
          case WifiManager.WIFI_STATE_UNKNOWN:
            break;
          default:
            String str = TimerEvent.appendInt(frameworkStatus, "Unknown status: ");
            throw new IllegalArgumentException(str);
        }
      }
    }
    return new WifiStateEvent(wifiState, networkInfo, signalStrength, ssid);
  }
}
