/*
 * Removes a ConnectedNodesListener as an enqueued call, like NodeApiImpl$4 but through the
 * client's connected-nodes listener manager. This call is passed along so the manager can report
 * the removal to it.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.NodeApi;

public final class NodeApiImpl$6 extends BaseWearableApiMethodImpl {
  final NodeApi.ConnectedNodesListener listener;
  
  public NodeApiImpl$6(GoogleApiClient client, NodeApi.ConnectedNodesListener listener) {
    super(client);
    this.listener = listener;
  }
  
  protected final void doExecute(Api.AnyClient client) {
    WearableClientImpl wearableClientImpl = (WearableClientImpl)client;
    NodeApi.ConnectedNodesListener connectedNodesListener = this.listener;
    wearableClientImpl.connectedNodesListenerManager.remove(wearableClientImpl, this, connectedNodesListener);
  }
  
  /**
   * A failed removal is reported as the bare Status, which serves as the Result.
   */
  public final Result createFailedResult(Status status) {
    return status;
  }
}
