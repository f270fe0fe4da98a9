/*
 * Result of a local-node call, holding the call's status and the node it reported.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class NodeApiImpl$GetLocalNodeResultImpl implements Result {
  /**
   * Null when built by the failure path of NodeApiImpl$1.
   */
  public final NodeParcelable node;
  
  public final Status status;
  
  public NodeApiImpl$GetLocalNodeResultImpl(Status status, NodeParcelable node) {
    this.status = status;
    this.node = node;
  }
  
  public final Status getStatus() {
    return this.status;
  }
}
