/*
 * Pairs each ConnectedNodesListener with a stub that holds the intent filters given at
 * construction and the listener holder. It then registers the pair, so the manager can complete
 * the caller's result holder.
 */
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.NodeApi;

/**
 * Registers a ConnectedNodesListener; this is the adder used by addConnectedNodesListener.
 * It uses connectedNodesListenerManager, not the node listener manager.
 */
final class NodeApiImpl$5 implements AddListenerMethod$ListenerAdder {
  /**
   * These are the filters supplied at construction; the same array goes to every stub this adder
   * builds.
   */
  final IntentFilter[] filters;
  
  public NodeApiImpl$5(IntentFilter[] filters) {
    this.filters = filters;
  }
  
  public final void addListener(WearableClientImpl client, BaseImplementation.ResultHolder resultHolder, Object listenerObject, ListenerHolder listenerHolder) {
    // Only a ConnectedNodesListener is accepted; any other type fails with ClassCastException.
    NodeApi.ConnectedNodesListener connectedNodesListener = (NodeApi.ConnectedNodesListener)listenerObject;
    IntentFilter[] intentFilters = this.filters;
    ListenerManager listenerManager = client.connectedNodesListenerManager;
    WearableListenerStubImpl wearableListenerStubImpl = new WearableListenerStubImpl(intentFilters, null);
    // A null holder throws here, so the manager never receives a stub without a holder.
    Preconditions.checkNotNull(listenerHolder);
    wearableListenerStubImpl.connectedNodesListener = listenerHolder;
    listenerManager.add(client, resultHolder, connectedNodesListener, wearableListenerStubImpl);
  }
}
