/*
 * Keeps one WearableHostWithRpcCallback per feature tag, all sharing one PowerManager,
 * WearableHost and main-thread Handler, created on first request and reused after that.
 */
package com.google.android.clockwork.actions;

import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.common.base.Preconditions;

public final class WearableHostWithRpcCallback$WearableHostFeatureMap {
  private final SimpleArrayMap<String, WearableHostWithRpcCallback> instances = new SimpleArrayMap<>();
  private final Object lock = new Object();
  private final PowerManager powerManager;
  private final WearableHost wearableHost;
  private final Handler mainThreadHandler;

  WearableHostWithRpcCallback$WearableHostFeatureMap(WearableHost wearableHost, PowerManager powerManager, Handler handler) {
    this.wearableHost = wearableHost;
    this.powerManager = (PowerManager) Preconditions.checkNotNull(powerManager);
    this.mainThreadHandler = (Handler) Preconditions.checkNotNull(handler);
  }

  public final WearableHostWithRpcCallback getForFeature(String featureTag) {
    // The lock makes check, create, register and put one step, so two threads asking for a new tag
    // get one instance and one listener registration.
    synchronized (this.lock) {
      WearableHostWithRpcCallback callback = this.instances.get(featureTag);
      if (callback == null) {
        callback = new WearableHostWithRpcCallback(featureTag, this.powerManager, this.wearableHost, this.mainThreadHandler);
        WearableHost wearableHost = callback.wearableHost;
        if (wearableHost != null) {
          // Registration happens only when the instance is created, so each feature tag gets at
          // most one message listener from this map.
          wearableHost.addMessageListenerForFeature(callback.featureTag, callback);
        } else {
          // Without a WearableHost the instance is still cached and returned, but it receives no
          // messages.
          Log.e("HostWithRpcCallback", "Error: could not find WearableHost. You should only see this in tests.");
        }
        this.instances.put(featureTag, callback);
      }
      return callback;
    }
  }
}
