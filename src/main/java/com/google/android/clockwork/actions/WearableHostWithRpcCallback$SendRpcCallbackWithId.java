/*
 * Watches the outcome of one sendMessage call; a failed send is logged and reported to the RPC's
 * callback as ERROR_IMMEDIATE (0).
 */
package com.google.android.clockwork.actions;

import android.util.Log;

import com.google.android.gms.wearable.MessageApi;

final class WearableHostWithRpcCallback$SendRpcCallbackWithId
    implements com.google.android.gms.common.api.ResultCallback<MessageApi.SendMessageResult> {
  private final WearableHostWithRpcCallback outer;
  private final String id;
  private final String node;

  public WearableHostWithRpcCallback$SendRpcCallbackWithId(WearableHostWithRpcCallback outer, String callbackId, String node) {
    this.outer = outer;
    this.id = callbackId;
    this.node = node;
  }

  @Override
  public final void onResult(MessageApi.SendMessageResult result) {
    // On success nothing happens here; the callback waits for a result message or the timeout.
    if (!result.getStatus().isSuccess()) {
      String node = this.node;
      String status = String.valueOf(result.getStatus());
      Log.e("HostWithRpcCallback", new StringBuilder(30 + String.valueOf(node).length() + String.valueOf(status).length()).append("Failed to send RPC to node ").append(node).append(" : ").append(status).toString());
      // A null id from a fire-and-forget send makes sendResult return at once; after a failure,
      // the later timeout finds no callback.
      outer.sendResult(id, null, 0);
    }
  }
}
