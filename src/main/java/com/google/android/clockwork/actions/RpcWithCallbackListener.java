package com.google.android.clockwork.actions;

import com.google.android.gms.wearable.MessageEvent;

/**
 * RPC handler for {@link WearableHostWithRpcCallback}.
 */
public interface RpcWithCallbackListener {
  /**
   * Called for each incoming message that is not a reply; callback sends the result back to the
   * source node.
   */
  void onRpcReceived(MessageEvent rpc, ResultCallback callback);
}
