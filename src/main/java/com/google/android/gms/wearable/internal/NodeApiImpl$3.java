/*
 * Adds a NodeListener. The listener is paired with a stub that carries the given intent filters
 * and the holder, and both go to the client's node listener manager, which completes the supplied
 * result holder.
 */
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.NodeApi;

public final class NodeApiImpl$3 implements AddListenerMethod$ListenerAdder {
  final IntentFilter[] filters;
  
  public NodeApiImpl$3(IntentFilter[] filters) {
    this.filters = filters;
  }
  
  public final void addListener(WearableClientImpl client, BaseImplementation.ResultHolder resultHolder, Object listenerObject, ListenerHolder listenerHolder) {
    // The caller must pass a NodeListener here; any other object throws ClassCastException.
    NodeApi.NodeListener nodeListener = (NodeApi.NodeListener)listenerObject;
    IntentFilter[] intentFilters = this.filters;
    ListenerManager listenerManager = client.nodeListenerManager;
    WearableListenerStubImpl wearableListenerStubImpl = new WearableListenerStubImpl(intentFilters, null);
    // A null holder throws here, before the stub is filled or anything reaches the manager.
    Preconditions.checkNotNull(listenerHolder);
    wearableListenerStubImpl.nodeListener = listenerHolder;
    listenerManager.add(client, resultHolder, nodeListener, wearableListenerStubImpl);
  }
}
