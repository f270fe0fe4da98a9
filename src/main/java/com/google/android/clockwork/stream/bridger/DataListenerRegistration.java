package com.google.android.clockwork.stream.bridger;

import android.util.Log;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.host.ListenerDispatcher;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An object for unregistering a data listener that supports both WearableHostWithRpcCallback
 * based listeners and WearableHost based listeners.
 */
public final class DataListenerRegistration {
  /**
   * Exactly one of wearableHost and wearableHostWithRpcCallback is non-null, depending on the
   * public constructor used. unregister branches on it.
   */
  private WearableHost wearableHost;
  private String featureTag;
  private WearableHostWithRpcCallback wearableHostWithRpcCallback;
  private SingleDataEventListener listener;

  /**
   * Create a registration for a data listener that will be added to listen for the provided feature.
   */
  public DataListenerRegistration(WearableHost wearableHost, String cloudFeature,
      SingleDataEventListener listener) {
    this(wearableHost, cloudFeature, null, listener);
    // The delegating constructor runs first, so the fields are set before the listener is added.
    wearableHost.addDataListenerForFeature(cloudFeature, listener);
  }

  /**
   * Create a registration for a data listener that will be added to the provided
   * WearableHostWithRpcCallback.
   */
  public DataListenerRegistration(WearableHostWithRpcCallback wearableHostWithRpcCallback,
      SingleDataEventListener listener) {
    this(null, null, wearableHostWithRpcCallback, listener);
    // Added under the same lock unregister takes, so an add and a remove on this list never
    // interleave.
    synchronized (wearableHostWithRpcCallback.dataListenersLock) {
      wearableHostWithRpcCallback.dataListeners.add(listener);
    }
  }

  private DataListenerRegistration(WearableHost wearableHost, String cloudFeature,
      WearableHostWithRpcCallback wearableHostWithRpcCallback, SingleDataEventListener listener) {
    this.wearableHost = wearableHost;
    this.featureTag = cloudFeature;
    this.wearableHostWithRpcCallback = wearableHostWithRpcCallback;
    this.listener = listener;
  }

  /**
   * Removes the data listener from wherever this registration added it.
   */
  public final void unregister() {
    // Calling this twice is harmless, because removing an absent listener does nothing.
    if (wearableHost != null) {
      wearableHost.checkHasWearableListenerService(featureTag);
      if (Log.isLoggable("WearableHost", Log.DEBUG)) {
        Log.d("WearableHost", "removeDataListenerForFeature:" + featureTag + " " + listener);
      }
      ListenerDispatcher listenerDispatcher = wearableHost.listenerDispatcher;
      synchronized (listenerDispatcher.listenersLock) {
        CopyOnWriteArrayList listeners =
            (CopyOnWriteArrayList) listenerDispatcher.dataListeners.get(featureTag);
        // With no list for this feature, nothing was registered under it and there is nothing to
        // remove.
        if (listeners != null) {
          listeners.remove(listener);
        }
      }
    } else {
      synchronized (wearableHostWithRpcCallback.dataListenersLock) {
        wearableHostWithRpcCallback.dataListeners.remove(listener);
      }
    }
  }
}
