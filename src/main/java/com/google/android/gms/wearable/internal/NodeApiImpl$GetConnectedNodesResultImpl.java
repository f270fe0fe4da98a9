/*
 * Result of a connected-nodes call, holding the call's status and the node list as given.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class NodeApiImpl$GetConnectedNodesResultImpl implements Result {
  /**
   * Empty, not null, when built by the failure path of NodeApiImpl$2.
   */
  public final List nodes;
  
  public final Status status;
  
  public NodeApiImpl$GetConnectedNodesResultImpl(Status status, List nodes) {
    this.status = status;
    this.nodes = nodes;
  }
  
  public final Status getStatus() {
    return this.status;
  }
}
