/*
 * Supplies the factory that LazyContextSupplier uses to build the single feature map per context,
 * from which getInstance hands out per-feature RPC hosts.
 */
package com.google.android.clockwork.actions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.host.WearableHost;

final class WearableHostWithRpcCallback$1 implements LazyContextSupplier$InstanceCreator {
  @Override
  public final Object createNewInstance(Context context) {
    WearableHost wearableHost = (WearableHost) WearableHost.INSTANCE.getOrNull(context);
    PowerManager powerManager = (PowerManager) context.getSystemService("power");
    // A null WearableHost is passed on as is; the main-looper Handler is where sendRpc later posts
    // its timeouts.
    return new WearableHostWithRpcCallback$WearableHostFeatureMap(wearableHost, powerManager, new Handler(Looper.getMainLooper()));
  }
}
