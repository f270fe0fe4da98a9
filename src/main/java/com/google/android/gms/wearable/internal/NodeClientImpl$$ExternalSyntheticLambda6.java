/*
 * Stateless converter that maps a completed local-node result to its node, shared through
 * INSTANCE.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class NodeClientImpl$$ExternalSyntheticLambda6 implements PendingResultUtil.ResultConverter {
  public static final NodeClientImpl$$ExternalSyntheticLambda6 INSTANCE = new NodeClientImpl$$ExternalSyntheticLambda6();
  
  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private NodeClientImpl$$ExternalSyntheticLambda6() {
  }
  
  // Extracts the local node from the result
  public final Object convert(Result result) {
    // A Result of any other type throws ClassCastException here.
    return ((NodeApiImpl$GetLocalNodeResultImpl)result).node;
  }
}
