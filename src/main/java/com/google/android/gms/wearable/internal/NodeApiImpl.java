/*
 * Static entry points, each of which builds one call object, enqueues it on the given client and
 * returns the pending result the caller waits on. Listener registration goes through
 * AddListenerMethod with an adder instead.
 */
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.NodeApi;

public final class NodeApiImpl {
  public static final PendingResult addConnectedNodesListener(GoogleApiClient client, NodeApi.ConnectedNodesListener listener) {
    // One filter for the node-changed action; the array is handed to every stub that NodeApiImpl$5
    // builds.
    IntentFilter[] filters = {UriUtils.wearIntentFilter("com.google.android.gms.wearable.NODE_CHANGED")};
    return AddListenerMethod.enqueue(client, new NodeApiImpl$5(filters), listener);
  }
  
  public static final PendingResult getConnectedNodes(GoogleApiClient client) {
    return client.enqueue(new NodeApiImpl$2(client));
  }
  
  public static final PendingResult getLocalNode(GoogleApiClient client) {
    return client.enqueue(new NodeApiImpl$1(client));
  }
}
