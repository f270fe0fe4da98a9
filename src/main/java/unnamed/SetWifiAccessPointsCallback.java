/*
 * Future callback for setting the Wi-Fi access points capability: success is ignored, and a
 * failure is only logged together with its throwable.
 */
package unnamed;

import java.util.concurrent.Future;

public final class SetWifiAccessPointsCallback extends NamedFutureCallback {
  public SetWifiAccessPointsCallback(Future<Void> future) {
    super("WifiSettings.Listener.setWifiAccessPointsCapability", future);
  }

  @Override
  public void onSuccess(Object result) {
    // Ignored
  }

  @Override
  public void onFailure(Throwable t) {
    LogUtil.errorWithThrowable("WifiSettings.Listener", t, "setWifiAccessPointsCapability failed.");
  }
}
