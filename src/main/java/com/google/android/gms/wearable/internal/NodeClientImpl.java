/*
 * Gives Task-based access to the local node, built on the pending-result call from NodeApiImpl.
 */
package com.google.android.gms.wearable.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.NodeClient;

public final class NodeClientImpl extends NodeClient {
  public NodeClientImpl(Context context, GoogleApi$zza settings) {
    super(context, settings);
  }
  
  public final Task getLocalNode() {
    // toTask ties the task to the pending call and uses the shared converter to turn its result
    // into the task's value, the node.
    return PendingResultUtil.toTask(NodeApiImpl.getLocalNode(this.mWrapper), NodeClientImpl$$ExternalSyntheticLambda6.INSTANCE);
  }
}
