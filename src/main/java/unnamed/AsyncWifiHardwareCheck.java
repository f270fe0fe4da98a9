/*
 * Checks in the background whether the device declares the Wi-Fi hardware feature, records the
 * answer on the WifiModule and posts a new state event so subscribers see it.
 */
package unnamed;

final class AsyncWifiHardwareCheck extends AsyncTaskBase {

  @Override
  protected final Object doInBackground(Object[] objects) {
    Void[] voidArr = (Void[]) objects;
    return Boolean.valueOf(wifiModule.activity.getPackageManager().hasSystemFeature("android.hardware.wifi"));
  }

  @Override
  protected final void onPostExecute(Object obj) {
    Boolean bool = (Boolean) obj;
    WifiModule wifiModule2 = wifiModule;
    // Moving this from null to a definite value makes produceEvent stop reporting its default
    // state 0.
    wifiModule2.hasWifiHardware = (bool);
    wifiModule2.eventSink.postEvent(wifiModule2.produceEvent());
  }

  public AsyncWifiHardwareCheck(WifiModule wifiModule2) {
    super("WifiModule#asyncCheckIfDeviceHasWifiHardwareAndProduceEvent");
    wifiModule = wifiModule2;
  }

  final WifiModule wifiModule;
}
