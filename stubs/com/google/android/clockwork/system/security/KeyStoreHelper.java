// Stand-in for the clockwork system library's KeyStoreHelper (outside code no registry serves):
// tells the platform key store that the watch was taken off the wrist, so keys bound to on-body
// use are locked. The platform call is not public API; where the platform lacks it (as on these
// machines) the event is only logged.
package com.google.android.clockwork.system.security;

import android.util.Log;

public class KeyStoreHelper {
  private static final String TAG = "KeyStoreHelper";

  public KeyStoreHelper() {}

  public void onDeviceOffBody() {
    try {
      Class<?> keyStoreClass = Class.forName("android.security.KeyStore");
      Object keyStore = keyStoreClass.getMethod("getInstance").invoke(null);
      keyStoreClass.getMethod("onDeviceOffBody").invoke(keyStore);
    } catch (ReflectiveOperationException | RuntimeException e) {
      Log.w(TAG, "Key store cannot be told the device is off body", e);
    }
  }
}
