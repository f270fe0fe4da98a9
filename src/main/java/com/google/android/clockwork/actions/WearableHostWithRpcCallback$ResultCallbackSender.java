/*
 * Lets an incoming RPC's handler reply: onMessageReceived hands one of these, bound to the
 * received message, to the listener.
 */
package com.google.android.clockwork.actions;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;

final class WearableHostWithRpcCallback$ResultCallbackSender implements ResultCallback {
  private final WearableHostWithRpcCallback outer;
  private final MessageEvent originalRpc;

  public WearableHostWithRpcCallback$ResultCallbackSender(WearableHostWithRpcCallback outer, MessageEvent originalRpc) {
    this.outer = outer;
    this.originalRpc = originalRpc;
  }

  @Override
  public final void onResult(DataMap result) {
    // A null result sends nothing, so the caller learns of it only through its own timeout.
    if (result != null) {
      WearableHostWithRpcCallback callback = outer;
      MessageEvent originalRpc = this.originalRpc;
      DataMap originalData = DataMap.fromByteArray(originalRpc.getData());
      DataMap data = new DataMap();
      data.putDataMap("com.google.android.clockwork.actions.RpcWithCallback.result", result);
      // Copying the request's invocation id lets the sender's onMessageReceived match this reply
      // to its stored callback.
      data.putString("com.google.android.clockwork.actions.RpcWithCallback.invocation_id", originalData.getString("com.google.android.clockwork.actions.RpcWithCallback.invocation_id"));
      // Sent back to the source node with no callback, so the reply gets no id or timeout of its
      // own.
      callback.sendRpc(originalRpc.getSourceNodeId(), data, "/result", null);
    }
  }

  @Override
  public final void onError(int errorCode) {
    throw new RuntimeException("onError not implemented");
  }
}
