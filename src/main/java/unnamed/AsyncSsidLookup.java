/*
 * Reads the SSID of the current Wi-Fi connection off the main thread. When it finishes, it stores
 * the SSID in the shared WifiModule and posts a new Wi-Fi state event built from all of that
 * module's fields.
 */
package unnamed;

import android.net.wifi.WifiManager;

final class AsyncSsidLookup extends AsyncTaskBase {

  @Override
  protected final Object doInBackground(Object[] objects) {
    Void[] voidArr = (Void[]) objects;
    return wifiManager.getConnectionInfo().getSSID();
  }

  @Override
  protected final void onPostExecute(Object obj) {
    String str = (String) obj;
    // The SSID is stored before produceEvent runs because the event copies ssid from the module.
    wifiModule.ssid = str;
    LogUtil.verbose("WifiModule", "Obtained SSID name: ".concat(String.valueOf(str)));
    WifiModule wifiModule2 = wifiModule;
    wifiModule2.eventSink.postEvent(wifiModule2.produceEvent());
  }

  public AsyncSsidLookup(WifiModule wifiModule, WifiManager wifiManager) {
    super("WifiModule#asyncCheckIfDeviceHasWifiHardwareAndProduceEvent");
    this.wifiModule = wifiModule;
    this.wifiManager = wifiManager;
  }

  final WifiModule wifiModule;
  final WifiManager wifiManager;
}
