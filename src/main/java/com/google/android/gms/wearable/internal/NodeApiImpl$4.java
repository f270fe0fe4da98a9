/*
 * Removes a NodeListener as an enqueued call. doExecute asks the client's node listener manager to
 * drop the listener and passes this call, so the manager can report the outcome to it.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.NodeApi;

public final class NodeApiImpl$4 extends BaseWearableApiMethodImpl {
  final NodeApi.NodeListener listener;
  
  public NodeApiImpl$4(GoogleApiClient client, NodeApi.NodeListener listener) {
    super(client);
    this.listener = listener;
  }
  
  protected final void doExecute(Api.AnyClient client) {
    WearableClientImpl wearableClientImpl = (WearableClientImpl)client;
    NodeApi.NodeListener nodeListener = this.listener;
    wearableClientImpl.nodeListenerManager.remove(wearableClientImpl, this, nodeListener);
  }
  
  /**
   * Status is itself a Result, so a failure is reported without a wrapper.
   */
  public final Result createFailedResult(Status status) {
    return status;
  }
}
