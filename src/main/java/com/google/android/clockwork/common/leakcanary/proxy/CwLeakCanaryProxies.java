/*
 * Returns a leak-detection proxy: a no-op one when disabled, otherwise one built by reflection,
 * falling back to the no-op one when loading or construction fails.
 */
package com.google.android.clockwork.common.leakcanary.proxy;

import android.content.Context;
import android.util.Log;

public final class CwLeakCanaryProxies {
  public static CwLeakCanaryProxy getInstance(Context context, boolean z) {
    if (!z) {
      return new CwLeakCanaryNoop();
    }
    try {
      // Hands over the application context, not the caller's context.
      return (CwLeakCanaryProxy) Class.forName("com.google.android.clockwork.common.leakcanary.CwLeakCanary").getConstructor(Context.class).newInstance(context.getApplicationContext());
    } catch (Exception e) {
      Log.e("CwLeakCanaryProxies", "Cannot instantiate Leak Canary", e);
      return new CwLeakCanaryNoop();
    }
  }
}
